/*
 * Binds every view field of a RefundScanActivity to the view with the matching id in the given
 * source, and routes taps on the back header to the activity's onClick. bind fills the fields in
 * one pass and returns an InnerUnbinder that holds the activity and the back view. Calling unbind
 * on that object later removes the listener and nulls each field. bind has to run before the
 * activity reads any of these fields, and unbind works only once.
 */
package com.pribevia.work.benefitlife.refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Binder for RefundScanActivity; its type bound lets it write straight to the activity's
 * package-private view fields.
 */
public class RefundScanActivity$$ViewBinder<T extends RefundScanActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws if source has no view with that id, and the message carries the
   * field name, so a layout without one of these ids fails here instead of later with a null
   * field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    // castView casts to the field's declared type and throws with the given description if the
    // view is of another class.
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Keeping the back view on the unbinder lets unbind clear its listener after target.rlBack has
    // already been nulled.
    unbinder.rlBackView = view;
    // A debouncing listener ignores a tap that follows another too closely, so a quick double tap
    // on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_scan_ry, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.refund_scan_ry, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refund_scan_order_tv_icon, "field 'tvOrderIcon'");
    target.tvOrderIcon = finder.castView(view, R.id.refund_scan_order_tv_icon, "field 'tvOrderIcon'");
    view = finder.findRequiredView(source, R.id.refund_scan_order_tv, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.refund_scan_order_tv, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.refund_order_ry, "field 'recyclerViewOrder'");
    target.recyclerViewOrder = finder.castView(view, R.id.refund_order_ry, "field 'recyclerViewOrder'");
    view = finder.findRequiredView(source, R.id.refund_scan_amt_tv, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.refund_scan_amt_tv, "field 'tvAmt'");
    view = finder.findRequiredView(source, R.id.refund_scan_money_tv, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.refund_scan_money_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.refund_scan_pay_money_tv, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.refund_scan_pay_money_tv, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.refund_scan_yue_tv, "field 'tvYue'");
    target.tvYue = finder.castView(view, R.id.refund_scan_yue_tv, "field 'tvYue'");
    view = finder.findRequiredView(source, R.id.refund_scan_weixin_tv, "field 'tvWeixin'");
    target.tvWeixin = finder.castView(view, R.id.refund_scan_weixin_tv, "field 'tvWeixin'");
    view = finder.findRequiredView(source, R.id.refund_scan_store_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.refund_scan_store_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.refund_scan_store_money_tv, "field 'tvStoreNoney'");
    target.tvStoreNoney = finder.castView(view, R.id.refund_scan_store_money_tv, "field 'tvStoreNoney'");
    view = finder.findRequiredView(source, R.id.refund_scan_user_tv, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.refund_scan_user_tv, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.refund_scan_phone_ll, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.refund_scan_phone_ll, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.refund_scan_phone_tv, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.refund_scan_phone_tv, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.refund_scan_vip_code_tv, "field 'tvVipCode'");
    target.tvVipCode = finder.castView(view, R.id.refund_scan_vip_code_tv, "field 'tvVipCode'");
    view = finder.findRequiredView(source, R.id.refund_scan_vip_level_tv, "field 'tvVipLevel'");
    target.tvVipLevel = finder.castView(view, R.id.refund_scan_vip_level_tv, "field 'tvVipLevel'");
    // viewLoading and viewNodata are declared as plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.refund_scan_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.refund_scan_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    view = finder.findRequiredView(source, R.id.refund_scan_sc, "field 'viewSc'");
    target.viewSc = finder.castView(view, R.id.refund_scan_sc, "field 'viewSc'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends RefundScanActivity> implements Unbinder {
    private T target;

    /**
     * Back view whose click listener must be removed on unbind.
     */
    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and makes later calls fail at the check
      // above.
      target = null;
    }

    /**
     * Removes the back listener first, then nulls every bound field, so the activity holds no
     * views after unbinding.
     */
    protected void unbind(T target) {
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.recyclerView = null;
      target.tvOrderIcon = null;
      target.tvOrderNo = null;
      target.recyclerViewOrder = null;
      target.tvAmt = null;
      target.tvMoney = null;
      target.tvPay = null;
      target.tvYue = null;
      target.tvWeixin = null;
      target.tvStore = null;
      target.tvStoreNoney = null;
      target.tvUser = null;
      target.llPhone = null;
      target.tvPhone = null;
      target.tvVipCode = null;
      target.tvVipLevel = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewSc = null;
    }
  }
}
