/*
 * Wires RefundActivity's view fields and click handling to its layout, and later undoes that
 * wiring. bind looks up each required view by resource id in the source, casts it to the field's
 * declared type and stores it on the target. Three of those views, the back row, the reason row
 * and the confirm text, also get a debouncing click listener that forwards to target.onClick and
 * are recorded on the returned InnerUnbinder. That unbinder keeps the target until unbind, which
 * detaches those three listeners and nulls every bound field; a second unbind on the same unbinder
 * throws.
 */
package com.pribevia.work.benefitlife.refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // a missing view stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept so unbind can remove this listener even after the target's field has been nulled.
    unbinder.view2131231405 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView fails with the description if the found view is not of the field's type, for
    // example if the layout uses a different widget under this id.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.llSource = finder.castView(finder.findRequiredView(source, R.id.refund_source_ll, "field 'llSource'"), R.id.refund_source_ll, "field 'llSource'");
    target.tvSource = finder.castView(finder.findRequiredView(source, R.id.refund_source_tv, "field 'tvSource'"), R.id.refund_source_tv, "field 'tvSource'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.refund_code_tv, "field 'tvCode'"), R.id.refund_code_tv, "field 'tvCode'");
    target.tvModel = finder.castView(finder.findRequiredView(source, R.id.refund_model_tv, "field 'tvModel'"), R.id.refund_model_tv, "field 'tvModel'");
    target.llLocation = finder.castView(finder.findRequiredView(source, R.id.refund_location_ll, "field 'llLocation'"), R.id.refund_location_ll, "field 'llLocation'");
    // No cast is needed because viewBg is declared as a plain View.
    target.viewBg = finder.findRequiredView(source, R.id.refund_bg, "field 'viewBg'");
    target.tvLocationIcon = finder.castView(finder.findRequiredView(source, R.id.refund_location_tv_icon, "field 'tvLocationIcon'"), R.id.refund_location_tv_icon, "field 'tvLocationIcon'");
    target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.refund_location_tv, "field 'tvLocation'"), R.id.refund_location_tv, "field 'tvLocation'");
    target.tvLocationFlag = finder.castView(finder.findRequiredView(source, R.id.refund_location_tv_flag, "field 'tvLocationFlag'"), R.id.refund_location_tv_flag, "field 'tvLocationFlag'");
    target.tvCustomer = finder.castView(finder.findRequiredView(source, R.id.refund_customer_tv, "field 'tvCustomer'"), R.id.refund_customer_tv, "field 'tvCustomer'");
    target.tvCustomerIcon = finder.castView(finder.findRequiredView(source, R.id.refund_customer_tv_icon, "field 'tvCustomerIcon'"), R.id.refund_customer_tv_icon, "field 'tvCustomerIcon'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.refund_ry, "field 'recyclerView'"), R.id.refund_ry, "field 'recyclerView'");
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.refund_store_tv, "field 'tvStore'"), R.id.refund_store_tv, "field 'tvStore'");
    target.tvQty = finder.castView(finder.findRequiredView(source, R.id.refund_all_qty_tv, "field 'tvQty'"), R.id.refund_all_qty_tv, "field 'tvQty'");
    target.tvAmt = finder.castView(finder.findRequiredView(source, R.id.refund_all_amt_tv, "field 'tvAmt'"), R.id.refund_all_amt_tv, "field 'tvAmt'");
    target.tvBackMoney = finder.castView(finder.findRequiredView(source, R.id.refund_back_money_tv, "field 'tvBackMoney'"), R.id.refund_back_money_tv, "field 'tvBackMoney'");
    target.tvRefuse = finder.castView(finder.findRequiredView(source, R.id.refund_refuse_tv, "field 'tvRefuse'"), R.id.refund_refuse_tv, "field 'tvRefuse'");
    // Same pattern as the back row: the reason row is both a field and a click source, so it is
    // saved on the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.refund_reason_ll, "field 'llRefuse' and method 'onClick'");
    target.llRefuse = finder.castView(view, R.id.refund_reason_ll, "field 'llRefuse'");
    unbinder.view2131232521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRefuse = finder.castView(finder.findRequiredView(source, R.id.refund_refuse_rl, "field 'rlRefuse'"), R.id.refund_refuse_rl, "field 'rlRefuse'");
    target.ivRefuse = finder.castView(finder.findRequiredView(source, R.id.refund_refuse_iv, "field 'ivRefuse'"), R.id.refund_refuse_iv, "field 'ivRefuse'");
    target.etNote = finder.castView(finder.findRequiredView(source, R.id.refund_note_et, "field 'etNote'"), R.id.refund_note_et, "field 'etNote'");
    // The confirm text is the third and last clickable view; all three route to the same onClick,
    // which tells them apart by id.
    view = finder.findRequiredView(source, R.id.refund_bottom_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.refund_bottom_confirm_tv, "field 'tvConfirm'");
    unbinder.view2131232461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHideConfirm = finder.castView(finder.findRequiredView(source, R.id.refund_bottom_hide, "field 'llHideConfirm'"), R.id.refund_bottom_hide, "field 'llHideConfirm'");
    // viewLoading and viewNodata are plain View fields, so they skip castView like viewBg.
    target.viewLoading = finder.findRequiredView(source, R.id.refund_loading, "field 'viewLoading'");
    target.viewNodata = finder.findRequiredView(source, R.id.refund_nodata, "field 'viewNodata'");
    target.viewSc = finder.castView(finder.findRequiredView(source, R.id.refund_scroll, "field 'viewSc'"), R.id.refund_scroll, "field 'viewSc'");
    // The caller must keep this unbinder and call unbind once to release the activity's views.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RefundActivity> implements Unbinder {
    /**
     * Nulled after unbinding, so it also serves as the flag that makes a second unbind throw.
     */
    private T target;

    /**
     * Saved back-row view whose click listener unbind clears.
     */
    View view2131231405;

    /**
     * Saved reason-row view whose click listener unbind clears.
     */
    View view2131232521;

    /**
     * Saved confirm view whose click listener unbind clears.
     */
    View view2131232461;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second call because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field-nulling pass succeeds, so a failure inside unbind(target)
      // leaves the state check unchanged.
      this.target = null;
    }

    /**
     * Works from the saved views for listeners and from the target for fields, so it needs the
     * target passed in rather than read from the cleared field.
     */
    protected void unbind(T target) {
      view2131231405.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.llSource = null;
      target.tvSource = null;
      target.tvCode = null;
      target.tvModel = null;
      target.llLocation = null;
      target.viewBg = null;
      target.tvLocationIcon = null;
      target.tvLocation = null;
      target.tvLocationFlag = null;
      target.tvCustomer = null;
      target.tvCustomerIcon = null;
      target.recyclerView = null;
      target.tvStore = null;
      target.tvQty = null;
      target.tvAmt = null;
      target.tvBackMoney = null;
      target.tvRefuse = null;
      view2131232521.setOnClickListener(null);
      target.llRefuse = null;
      target.rlRefuse = null;
      target.ivRefuse = null;
      target.etNote = null;
      view2131232461.setOnClickListener(null);
      target.tvConfirm = null;
      target.llHideConfirm = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewSc = null;
    }
  }
}
