/*
 * Attaches the four views that FalseFragment needs from its layout, and detaches them again on
 * unbind. bind looks up each required view by id, casts the refresh layout and the list to their
 * field types, and assigns all four to the target. It returns an unbinder that holds the target.
 * That unbinder nulls the same four fields once, then drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pribevia.work.benefitlife.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class FalseFragment$$ViewBinder<T extends FalseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_topay_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FalseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because target is cleared after the fields are nulled, each unbinder works only once.
     * createUnbinder is protected, so a subclass can supply an unbinder that clears more fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
