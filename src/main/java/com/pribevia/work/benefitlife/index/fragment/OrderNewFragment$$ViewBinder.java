/*
 * Binds OrderNewFragment's header, tab and pager views from the layout into its fields, and routes
 * clicks on the time, search and scan views to its onClick. bind looks up each required view by id
 * and casts it into the target field. For the three clickable views it also keeps the view in an
 * InnerUnbinder, so unbind can later detach their listeners and null every field. The returned
 * unbinder can be used once.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderNewFragment$$ViewBinder<T extends OrderNewFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source, so every listed view must
   * exist in the inflated layout. The description string names the field for that error.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_new_head_rl, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.order_new_head_rl, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.order_new_ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = finder.castView(view, R.id.order_new_ll_time, "field 'llTime'");
    // Kept so unbind can clear this view's listener without going through the target's field.
    unbinder.llTimeView = view;
    // DebouncingOnClickListener forwards to doClick, which hands the clicked view to the
    // fragment's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_new_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.order_new_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.order_new_iv_time, "field 'ivTime'");
    target.ivTime = finder.castView(view, R.id.order_new_iv_time, "field 'ivTime'");
    view = finder.findRequiredView(source, R.id.order_new_rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.order_new_rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_new_rl_scan, "field 'rlScan' and method 'onClick'");
    target.rlScan = finder.castView(view, R.id.order_new_rl_scan, "field 'rlScan'");
    unbinder.rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tayLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tayLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.mOrder_view, "field 'mOrderView'");
    target.mOrderView = finder.castView(view, R.id.mOrder_view, "field 'mOrderView'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderNewFragment> implements Unbinder {
    private T target;

    View llTimeView;
    View rlSearchView;
    View rlScanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is nulled after the first unbind, so a second call
      // throws instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners on the three stored click views and nulls all eight bound fields.
     */
    protected void unbind(T target) {
      target.rlHead = null;
      llTimeView.setOnClickListener(null);
      target.llTime = null;
      target.tvTime = null;
      target.ivTime = null;
      rlSearchView.setOnClickListener(null);
      target.rlSearch = null;
      rlScanView.setOnClickListener(null);
      target.rlScan = null;
      target.mTabLayout = null;
      target.mOrderView = null;
    }
  }
}
