/*
 * Binds the views of OrderManageActivity's layout to its fields with Butter Knife's Finder, and
 * returns an Unbinder that later clears them. bind looks up each required id in turn and casts it
 * to the field's type. It also puts a debounced click listener on the submit view that forwards to
 * the activity's onClick. The unbinder keeps that view so it can detach the listener, and unbind
 * may run only once per bind because a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderManageActivity$$ViewBinder<T extends OrderManageActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so it can record the submit view as soon as that view is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source;
        // root_container stays a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title
                , "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.tv_tips
                , "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method " +
                "'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit
                , "field 'tv_submit'");
        // Kept on the unbinder so unbind can remove the listener from this same view after the
        // target's field has been nulled.
        unbinder.viewTvSubmit = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap on submit
        // does not open the editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(view, R.id.srl_container
                , "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.castView(view, R.id.rv_container
                , "field 'rv_container'");
        return unbinder;
    }

    /**
     * Protected factory so a subclass can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrderManageActivity> implements Unbinder {
        private T target;
        View viewTvSubmit;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a second call reaches this throw instead
            // of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tv_tips = null;
            // Detaching the listener drops the anonymous class that captured target, so the view
            // no longer refers back to the activity.
            viewTvSubmit.setOnClickListener(null);
            target.tv_submit = null;
            target.srl_container = null;
            target.rv_container = null;
        }
    }
}
