/*
 * Binds the order-list fragment's views from its inflated layout to the fragment's fields and
 * connects the retry view's click to the fragment's onClick. It returns an unbinder that later
 * clears those same fields. Each view is looked up as required, so a layout that lacks any of the
 * six ids fails during bind instead of leaving a null field. The unbinder keeps the one view that
 * got a listener, so it can detach that listener when bindings are cleared.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so it can keep the clickable view before bind
    // returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.refreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'");
    target.viewLoading = finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
    target.viewNoData = finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
    target.rlNet = finder.castView(finder.<View>findRequiredView(source, R.id.order_net, "field 'rlNet'"), R.id.order_net, "field 'rlNet'");
    View view;
    view = finder.findRequiredView(source, R.id.net_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = finder.castView(view, R.id.net_refresh, "field 'tvRefresh'");
    unbinder.netRefreshView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and forwards the clicked
    // view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderListFragment> implements Unbinder {
    View netRefreshView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
      target.rlNet = null;
      // Removing the listener also drops its captured reference to the target fragment.
      netRefreshView.setOnClickListener(null);
      target.tvRefresh = null;
    }
  }
}
