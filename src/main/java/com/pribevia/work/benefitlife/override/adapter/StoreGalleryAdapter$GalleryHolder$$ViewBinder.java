/*
 * Finds the five views of a GalleryHolder row by id, casts the image and the mask to their
 * AppCompat types and stores all of them in the holder. The returned Unbinder sets those fields
 * back to null, and it can do so only once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class StoreGalleryAdapter$GalleryHolder$$ViewBinder<T extends StoreGalleryAdapter.GalleryHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Every id is required, and a missing one fails binding. GalleryHolder's constructor calls
        // into view_status, so that field in particular must be set.
        target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.whl_container = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
        target.iv_image = (AppCompatImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.view_mask = (AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.view_mask, "field 'view_mask'"), R.id.view_mask, "field 'view_mask'");
        target.view_status = finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StoreGalleryAdapter.GalleryHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A repeated unbind throws IllegalStateException instead of passing silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        /**
         * Must clear exactly the fields that bind assigns.
         */
        protected void unbind(T target) {
            target.item_container = null;
            target.whl_container = null;
            target.iv_image = null;
            target.view_mask = null;
            target.view_status = null;
        }
    }
}
