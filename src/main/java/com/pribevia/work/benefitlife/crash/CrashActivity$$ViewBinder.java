/*
 * Binds CrashActivity's layout views into its fields, routes clicks on five of them to the
 * activity's onClick, and later clears those bindings again. bind looks up each view by its R.id
 * through the Finder, casts it to the field's type and assigns it on the target. Views that also
 * get a click listener are kept on the InnerUnbinder so their listeners can be removed later. The
 * returned unbinder can be used only once: unbind nulls every bound field, detaches the five
 * listeners and drops its target, so a second call throws.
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

/**
 * Each field in bind is set from the view found under its own id, so the layout must contain every
 * id listed here.
 */
public class CrashActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.crash.CrashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source; the quoted description only feeds
    // that error message.
    view = finder.findRequiredView(source, R.id.crash_head_ll, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.crash_head_ll, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.money_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.money_back_iv, "field 'ivBack'");
    unbinder.ivBackView = view;
    // All five listeners forward to the single target.onClick, which tells the views apart by id;
    // the debouncing base class drops repeat clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_date_iv, "field 'ivDate' and method 'onClick'");
    target.ivDate = finder.castView(view, R.id.money_date_iv, "field 'ivDate'");
    unbinder.ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_cash_tv, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.money_cash_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.money_all_ll, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.money_all_ll, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.money_all_tv, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.money_all_tv, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.money_ruzhnag_ll, "field 'llRuZhang' and method 'onClick'");
    target.llRuZhang = finder.castView(view, R.id.money_ruzhnag_ll, "field 'llRuZhang'");
    unbinder.llRuZhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_ruzhnag_tv, "field 'tvRuZhang'");
    target.tvRuZhang = finder.castView(view, R.id.money_ruzhnag_tv, "field 'tvRuZhang'");
    view = finder.findRequiredView(source, R.id.money_weizhnag_ll, "field 'llWeiZhang' and method 'onClick'");
    target.llWeiZhang = finder.castView(view, R.id.money_weizhnag_ll, "field 'llWeiZhang'");
    unbinder.llWeiZhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_weizhnag_tv, "field 'tvWeiZhang'");
    target.tvWeiZhang = finder.castView(view, R.id.money_weizhnag_tv, "field 'tvWeiZhang'");
    view = finder.findRequiredView(source, R.id.money_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.money_confirm_tv, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_ry, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.money_ry, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.money_loading, "field 'viewLoading'");
    // viewLoading and viewNoData are declared as plain View, so no cast is needed.
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.money_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own InnerUnbinder while bind stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps its own references to the clickable views because unbind clears the target's fields in
   * the same pass that removes their listeners.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.crash.CrashActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivDateView;

    View llRuZhangView;

    View llWeiZhangView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind, removing each listener from the stored view before the
     * matching target field is cleared.
     */
    protected void unbind(T target) {
      target.llHead = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivDateView.setOnClickListener(null);
      target.ivDate = null;
      target.tvMoney = null;
      target.llAll = null;
      target.tvAll = null;
      llRuZhangView.setOnClickListener(null);
      target.llRuZhang = null;
      target.tvRuZhang = null;
      llWeiZhangView.setOnClickListener(null);
      target.llWeiZhang = null;
      target.tvWeiZhang = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
