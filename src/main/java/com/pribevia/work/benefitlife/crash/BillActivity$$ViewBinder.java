/*
 * Binds BillActivity's view fields to views found by resource id in the given source, and returns
 * an unbinder that undoes the binding. bind looks up each required view through the Finder, casts
 * it to the field's type and stores it on the target. Only the back header view gets a click
 * listener, which forwards to the activity's onClick. InnerUnbinder keeps that back view so the
 * listener can be detached later, and it can be used once per bind, since a second unbind throws.
 */
package com.pribevia.work.benefitlife.crash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class BillActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.crash.BillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can record the back view as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent; the text names both a
    // field and a method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.rlBackView = view;
    // The debouncing listener collapses rapid repeated clicks, so one burst of taps reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.llTop = finder.castView(finder.findRequiredView(source, R.id.bill_top, "field 'llTop'"), R.id.bill_top, "field 'llTop'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.bill_time_tv, "field 'tvTime'"), R.id.bill_time_tv, "field 'tvTime'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.bill_money_tv, "field 'tvMoney'"), R.id.bill_money_tv, "field 'tvMoney'");
    target.tvDetail = finder.castView(finder.findRequiredView(source, R.id.bill_detail_tv, "field 'tvDetail'"), R.id.bill_detail_tv, "field 'tvDetail'");
    target.tvModel = finder.castView(finder.findRequiredView(source, R.id.bill_model_tv, "field 'tvModel'"), R.id.bill_model_tv, "field 'tvModel'");
    target.llNote = finder.castView(finder.findRequiredView(source, R.id.bill_note_ll, "field 'llNote'"), R.id.bill_note_ll, "field 'llNote'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.bill_ry, "field 'recyclerView'"), R.id.bill_ry, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // viewLoading and viewNoData are declared as plain View, so the result is stored without a
    // cast.
    target.viewLoading = finder.findRequiredView(source, R.id.bill_loading, "field 'viewLoading'");
    target.viewNoData = finder.findRequiredView(source, R.id.bill_nodata, "field 'viewNoData'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.crash.BillActivity> implements Unbinder {
    private T target;

    /**
     * Held apart from target.rlBack, which unbind nulls, so the click listener can still be
     * removed.
     */
    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target below marks the bindings as cleared, so a second call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops its reference to the activity before the fields are cleared.
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.llTop = null;
      target.tvTime = null;
      target.tvMoney = null;
      target.tvDetail = null;
      target.tvModel = null;
      target.llNote = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
