/*
 * Finds the container and image views of a StoreStandHolder row by id, storing the image as an
 * AppCompatImageView, and returns an Unbinder that later clears both fields.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class StoreStandAdapter$StoreStandHolder$$ViewBinder<T extends StoreStandAdapter.StoreStandHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Both views are required; a missing id fails binding, with the field name in the message.
        target.whl_container = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
        target.iv_image = (AppCompatImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        return unbinder;
    }

    /**
     * Overridable so that a subclass can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StoreStandAdapter.StoreStandHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.whl_container = null;
            target.iv_image = null;
        }
    }
}
