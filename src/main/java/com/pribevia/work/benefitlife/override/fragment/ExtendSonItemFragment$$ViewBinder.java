/*
 * Wires the views of an ExtendSonItemFragment's layout into its package-visible fields and clears
 * them again on unbind. bind looks up each required view by id in the source and casts the refresh
 * layout and the list to their types. It returns an InnerUnbinder that holds the target. That
 * unbinder nulls the same four fields, and it can run only once.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class ExtendSonItemFragment$$ViewBinder<T extends ExtendSonItemFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any field is assigned, and createUnbinder is the hook a
        // subclass can override to supply its own InnerUnbinder.
        InnerUnbinder<T> mUnbinder = createUnbinder(target);
        target.srl_container = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        target.loading_third = finder.findRequiredView(source, R.id.loading_third, "field 'loading_third'");
        target.tips = finder.findRequiredView(source, R.id.tips, "field 'tips'");
        return mUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ExtendSonItemFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing target after the field reset is what makes a second unbind() throw instead
            // of touching the fragment again.
            target = null;
        }

        protected void unbind(T target) {
            target.srl_container = null;
            target.rv_container = null;
            target.loading_third = null;
            target.tips = null;
        }
    }
}
