/*
 * Looks up the activity's views by resource id in the source and assigns them to the activity's
 * package-visible fields. It also wires the title-bar right text and the iv_backs view to the
 * activity's onClick through debouncing listeners. bind returns an InnerUnbinder that keeps the
 * two clickable views, so unbind can detach their listeners and null the fields. Each lookup is
 * required and fails if the id is absent, with the description string naming the field or method
 * involved.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillHotListChooseActivity$$ViewBinder<T extends BillHotListChooseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups so that each clickable view can be recorded on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
        target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
        // Stored so unbind can clear this listener even after the target's field has been nulled.
        unbinder.titleRightNameView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
        // Bound only for its click, because no field on the activity holds this view.
        view = finder.findRequiredView(source, R.id.iv_backs, "method 'onClick'");
        unbinder.otherClickView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BillHotListChooseActivity> implements Unbinder {
        private T target;

        View titleRightNameView;
        View otherClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws rather than
            // touching cleared views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            // Uses the stored view rather than the target field, which the next line clears.
            titleRightNameView.setOnClickListener(null);
            target.title_right_name = null;
            target.srl_container = null;
            target.rv_container = null;
            otherClickView.setOnClickListener(null);
        }
    }
}
