/*
 * Binds the four views that MyFragment uses and hands back a handle that later clears them. bind
 * finds each required view in source by its id and stores it in the target's package-private
 * fields. InnerUnbinder keeps the target until unbind is called, then sets those same fields to
 * null.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder,final T target,Object source) {
        // The unbinder is created before any lookup, and it only holds the target, so the order of
        // the lookups does not matter.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        // findRequiredView fails with the quoted field name if the id is absent from source, and
        // castView checks the view's type.
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'");
        target.viewLoading = (View) finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
        target.viewNoData = (View) finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
        return viewBinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same handle throws, because target was set to null after the
            // first call.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * This clears exactly the fields that bind filled, which lets the fragment's views be
         * released; a subclass can override it through createUnbinder.
         */
        protected void unbind(T target) {
            target.refreshLayout = null;
            target.recyclerView = null;
            target.viewLoading = null;
            target.viewNoData = null;
        }
    }
}
