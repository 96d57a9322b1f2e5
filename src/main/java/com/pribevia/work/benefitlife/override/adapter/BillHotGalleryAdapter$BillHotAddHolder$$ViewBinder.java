/*
 * Binds the views of one gallery tile into a BillHotGalleryAdapter.BillHotAddHolder and returns an
 * Unbinder that clears them. bind finds each of seven views by id in source through the
 * ButterKnife Finder and stores it on the target. It casts only the fields typed narrower than
 * View. The returned InnerUnbinder holds the same target and nulls all seven fields on its one
 * allowed unbind call.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillHotGalleryAdapter$BillHotAddHolder$$ViewBinder<T extends BillHotGalleryAdapter.BillHotAddHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;

        // The three container fields are plain View, so they skip the castView type check used for
        // the other four.
        view= finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.item_container = view;

        view= finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
        target.whl_container = view;

        view= finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
        target.fl_container = view;

        view= finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = (AppCompatImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");

        // view_mask is typed as a text view, so the layout must give this id a view castable to
        // AppCompatTextView, or castView fails.
        view= finder.findRequiredView(source, R.id.view_mask, "field 'view_mask'");
        target.view_mask = (AppCompatTextView) finder.castView(view, R.id.view_mask, "field 'view_mask'");

        view= finder.findRequiredView(source, R.id.tv_master, "field 'tv_master'");
        target.tv_master = (AppCompatTextView) finder.castView(view, R.id.tv_master, "field 'tv_master'");

        view= finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
        target.iv_delete = (AppCompatImageView) finder.castView(view, R.id.iv_delete, "field 'iv_delete'");

        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BillHotGalleryAdapter.BillHotAddHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran for this binding. Calling it again throws
            // rather than clearing twice.
            if (target== null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target= null;
        }

        /**
         * Must mirror the fields set in bind one for one.
         */
        protected void unbind(T target) {
            target.item_container = null;
            target.whl_container = null;
            target.fl_container = null;
            target.iv_image = null;
            target.view_mask = null;
            target.tv_master = null;
            target.iv_delete = null;
        }
    }
}
