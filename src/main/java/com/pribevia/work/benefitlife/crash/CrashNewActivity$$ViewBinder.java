/*
 * Binds the views of CrashNewActivity's layout into its fields and sends clicks on the date icon
 * to the activity's onClick. The returned unbinder keeps that icon view so it can clear its
 * listener later. Its unbind nulls the activity's fields and can run only once.
 */
package com.pribevia.work.benefitlife.crash;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class CrashNewActivity$$ViewBinder<T extends CrashNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold the clicked view, which the activity has no
    // field for.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.money_ry, "field 'recyclerView'"), R.id.money_ry, "field 'recyclerView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.vTitle = (View) finder.findRequiredView(source, R.id.crash_new_title, "field 'vTitle'");
    target.vBg = (View) finder.findRequiredView(source, R.id.crash_new_bg, "field 'vBg'");
    target.viewLoading = (View) finder.findRequiredView(source, R.id.money_loading, "field 'viewLoading'");
    target.viewNoData = (View) finder.findRequiredView(source, R.id.money_nodata, "field 'viewNoData'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.money_date_iv, "method 'onClick'");
    unbinder.moneyDateIv = view;
    // The butterknife debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap opens the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.crash.CrashNewActivity> implements Unbinder {
    private T target;

    View moneyDateIv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
      target.vTitle = null;
      target.vBg = null;
      target.viewLoading = null;
      target.viewNoData = null;

      // The listener is cleared through the unbinder's own reference, because the activity never
      // stores this view.
      moneyDateIv.setOnClickListener(null);
    }
  }
}
