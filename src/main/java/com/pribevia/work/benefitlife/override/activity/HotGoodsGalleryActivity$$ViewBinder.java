/*
 * Binds the views of a HotGoodsGalleryActivity layout to its fields, wires two click handlers, and
 * returns an unbinder that later clears them. bind looks up each required view by id through the
 * Finder and casts it to the field's type. For the submit view and the title-left image it
 * installs a debouncing listener that forwards to target.onClick. It keeps those two views in the
 * unbinder so their listeners can be removed. unbind may run only once, and a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class HotGoodsGalleryActivity$$ViewBinder<T extends HotGoodsGalleryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // createUnbinder is a protected hook, so a subclass binder can return its own
        // InnerUnbinder subclass that clears extra bindings.
        final InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the layout, and the quoted description
        // names the field in that error. root_container is a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.root_container, "field \'root_container\'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field \'mtb_title\'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field \'mtb_title\'");
        view = finder.findRequiredView(source, R.id.srl_container, "field \'srl_container\'");
        target.srl_container = finder.castView(view, R.id.srl_container, "field \'srl_container\'");
        view = finder.findRequiredView(source, R.id.tv_one, "field \'tv_one\'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field \'tv_one\'");
        view = finder.findRequiredView(source, R.id.one_container, "field \'one_container\'");
        target.one_container = finder.castView(view, R.id.one_container, "field \'one_container\'");
        view = finder.findRequiredView(source, R.id.tv_two, "field \'tv_two\'");
        target.tv_two = finder.castView(view, R.id.tv_two, "field \'tv_two\'");
        view = finder.findRequiredView(source, R.id.two_container, "field \'two_container\'");
        target.two_container = finder.castView(view, R.id.two_container, "field \'two_container\'");
        // One view backs both a field and a click handler, which is why the description names
        // both.
        view = finder.findRequiredView(source, R.id.tv_submit, "field \'tv_submit\' and method \'onClick\'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field \'tv_submit\'");
        // The view is kept here because tv_submit is nulled during unbind, and the unbinder still
        // needs a reference to remove the listener.
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // title_left_image has no field on the target, so the unbinder is the only holder of this
        // view.
        view = finder.findRequiredView(source, R.id.title_left_image, "method \'onClick\'");
        unbinder.titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus the two views that carry click listeners.
     */
    protected static class InnerUnbinder<T extends HotGoodsGalleryActivity> implements Unbinder {
        private T target;

        View submitView;

        View titleLeftImageView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeat call fails fast instead of
            // touching cleared fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.tv_one = null;
            target.one_container = null;
            target.tv_two = null;
            target.two_container = null;
            // Listeners are removed through the stored views, not the target fields, because
            // title_left_image was never assigned to a field.
            submitView.setOnClickListener(null);
            target.tv_submit = null;
            titleLeftImageView.setOnClickListener(null);
        }
    }
}
