/*
 * Binds the number and content text views of a TipsHolder row by id and returns an Unbinder that
 * nulls them again.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class StoreTipsAdapter$TipsHolder$$ViewBinder<T extends StoreTipsAdapter.TipsHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Both lookups are required and cast to AppCompatTextView, so the row layout must hold
        // views of that type with these ids.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tv_number = (AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_content = (AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        return unbinder;
    }

    /**
     * Hook for subclasses that need a different unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StoreTipsAdapter.TipsHolder> implements Unbinder {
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
            target.tv_number = null;
            target.tv_content = null;
        }
    }
}
