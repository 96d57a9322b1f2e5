/*
 * Connects the crop screen's title bar and clip view to the activity's fields, and routes clicks
 * from four views to its onClick through ButterKnife. Each view is found by id as required, so a
 * layout without any of them makes bind fail. The four clickable views are not stored on the
 * activity; only the unbinder keeps them, so unbind can remove their listeners.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.ClipImageLayout;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class GalleryCropActivity$$ViewBinder<T extends GalleryCropActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        target.mtb_title = finder.castView(finder.<View>findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.cil_image = finder.castView(finder.<View>findRequiredView(source, R.id.cil_image, "field 'cil_image'"), R.id.cil_image, "field 'cil_image'");
        // Only a click handler is bound here, not a field, so this view is held on the unbinder
        // alone.
        inner.titleRightNameView = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
        // All four views use the same debouncing listener, each forwarding the clicked view so
        // onClick can switch on its id.
        inner.titleRightNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onClick(clicked);
            }
        });
        // The names match what onClick does for these ids: tv_one rotates, tv_two finishes and
        // tv_three saves.
        inner.rotateView = finder.findRequiredView(source, R.id.tv_one, "method 'onClick'");
        inner.rotateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onClick(clicked);
            }
        });
        inner.backView = finder.findRequiredView(source, R.id.tv_two, "method 'onClick'");
        inner.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onClick(clicked);
            }
        });
        inner.saveView = finder.findRequiredView(source, R.id.tv_three, "method 'onClick'");
        inner.saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onClick(clicked);
            }
        });
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GalleryCropActivity> implements Unbinder {

        private T target;
        View titleRightNameView;
        View rotateView;
        View backView;
        View saveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so calling unbind twice throws.
            if (null == target) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            target = null;
        }

        /**
         * Nulls the fields and detaches every listener so none of these views still reaches the
         * activity.
         */
        protected void unbind(T target) {
            target.mtb_title = null;
            target.cil_image = null;

            titleRightNameView.setOnClickListener(null);
            rotateView.setOnClickListener(null);
            backView.setOnClickListener(null);
            saveView.setOnClickListener(null);
        }
    }
}
