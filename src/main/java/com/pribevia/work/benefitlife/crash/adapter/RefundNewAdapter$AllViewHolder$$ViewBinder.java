/*
 * Connects the view fields of a refund list row holder to views in its layout, and later clears
 * them. bind first lets the parent binder fill the fields it owns. It then resolves each id of
 * this holder against the source through the Finder and stores the cast view in the matching field
 * of the target. The Unbinder it returns is this file's nested InnerUnbinder, whose unbind runs
 * the parent's unbind before setting every field bound here back to null. The two field lists must
 * stay in step: a field added to bind but not to unbind stays attached to its view after
 * unbinding.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

/**
 * T is bounded by AllViewHolder so every field assigned below is visible and typed for the target.
 * Extending the ViewHolder binder lets the parent's fields be bound and cleared in the same pass.
 */
public class RefundNewAdapter$AllViewHolder$$ViewBinder<T extends RefundNewAdapter.AllViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The parent binds first, so its fields are set before these. The cast only succeeds if the
    // parent returns an InnerUnbinder of this class, which is why createUnbinder is overridden
    // below. Any other Unbinder type raises ClassCastException here.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    // Every statement follows the same two steps. findRequiredView throws IllegalStateException
    // quoting the description string when the source holds no view with that id, so a layout
    // missing an id fails during bind instead of leaving a null field. castView then casts to the
    // field's declared type and throws IllegalStateException with the same description if the view
    // has another class. The (View) cast fixes the type parameter of the generic findRequiredView
    // so castView receives a View.
    target.llSec = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_sec_ll, "field 'llSec'"), R.id.item_refund_sec_ll, "field 'llSec'");
    target.tvSec = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_sec_tv, "field 'tvSec'"), R.id.item_refund_sec_tv, "field 'tvSec'");
    target.llRefundNum = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_num_ll, "field 'llRefundNum'"), R.id.item_refund_num_ll, "field 'llRefundNum'");
    target.tvRefundNum = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_num_tv, "field 'tvRefundNum'"), R.id.item_refund_num_tv, "field 'tvRefundNum'");
    target.tvOrderType = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'"), R.id.tv_order_type, "field 'tvOrderType'");
    target.llLoc = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_loc_ll, "field 'llLoc'"), R.id.item_refund_loc_ll, "field 'llLoc'");
    target.tvLoc = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_loc_tv, "field 'tvLoc'"), R.id.item_refund_loc_tv, "field 'tvLoc'");
    target.llCust = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_cust_ll, "field 'llCust'"), R.id.item_refund_cust_ll, "field 'llCust'");
    target.tvCust = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_cust_tv, "field 'tvCust'"), R.id.item_refund_cust_tv, "field 'tvCust'");
    target.tvModel = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_model_tv, "field 'tvModel'"), R.id.item_refund_model_tv, "field 'tvModel'");
    target.ivVip = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_vip_iv, "field 'ivVip'"), R.id.item_refund_vip_iv, "field 'ivVip'");
    target.tvVip = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_vip_tv, "field 'tvVip'"), R.id.item_refund_vip_tv, "field 'tvVip'");
    // Lookups are independent of one another, so their order does not matter while all succeed. If
    // one id is missing, the exception leaves the fields assigned before it (and the parent's
    // fields) set, and no unbinder is returned to clear them.
    target.llPhone = finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
    target.rlPhone = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_phone_rl, "field 'rlPhone'"), R.id.item_refund_phone_rl, "field 'rlPhone'");
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_phone_tv, "field 'tvPhone'"), R.id.item_refund_phone_tv, "field 'tvPhone'");
    target.llPs = finder.castView((View) finder.findRequiredView(source, R.id.item_order_ps_ll, "field 'llPs'"), R.id.item_order_ps_ll, "field 'llPs'");
    target.tvPs = finder.castView((View) finder.findRequiredView(source, R.id.item_order_ps_tv, "field 'tvPs'"), R.id.item_order_ps_tv, "field 'tvPs'");
    target.tvMap = finder.castView((View) finder.findRequiredView(source, R.id.item_order_map_tv, "field 'tvMap'"), R.id.item_order_map_tv, "field 'tvMap'");
    target.tvUseMon = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_user_money_tv, "field 'tvUseMon'"), R.id.item_refund_user_money_tv, "field 'tvUseMon'");
    target.ivUseNote = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_user_money_note_iv, "field 'ivUseNote'"), R.id.item_refund_user_money_note_iv, "field 'ivUseNote'");
    target.tvStoreMon = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_store_money_tv, "field 'tvStoreMon'"), R.id.item_refund_store_money_tv, "field 'tvStoreMon'");
    target.ivStoreNote = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_store_money_note_iv, "field 'ivStoreNote'"), R.id.item_refund_store_money_note_iv, "field 'ivStoreNote'");
    target.tvKai = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_kai_tv, "field 'tvKai'"), R.id.item_refund_kai_tv, "field 'tvKai'");
    target.tvStore = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_store_tv, "field 'tvStore'"), R.id.item_refund_store_tv, "field 'tvStore'");
    target.tvReason = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_reason_tv, "field 'tvReason'"), R.id.item_refund_reason_tv, "field 'tvReason'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_time_tv, "field 'tvTime'"), R.id.item_refund_time_tv, "field 'tvTime'");
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_type_tv, "field 'tvType'"), R.id.item_refund_type_tv, "field 'tvType'");
    target.llOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_number_ll, "field 'llOrderNumber'"), R.id.item_refund_number_ll, "field 'llOrderNumber'");
    target.tvOrderNumberName = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_number_name_tv, "field 'tvOrderNumberName'"), R.id.item_refund_number_name_tv, "field 'tvOrderNumberName'");
    target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_number_tv, "field 'tvOrderNumber'"), R.id.item_refund_number_tv, "field 'tvOrderNumber'");
    target.llHide = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_hide_ll, "field 'llHide'"), R.id.item_refund_hide_ll, "field 'llHide'");
    // ryPro and ryActive are looked up the same way as the text and layout views. castView only
    // checks that the found view matches whatever type these fields declare.
    target.ryPro = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_pro_ry, "field 'ryPro'"), R.id.item_refund_pro_ry, "field 'ryPro'");
    target.tvAllMoney = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_all_money_tv, "field 'tvAllMoney'"), R.id.item_refund_all_money_tv, "field 'tvAllMoney'");
    target.llRes = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_res_ll, "field 'llRes'"), R.id.item_refund_res_ll, "field 'llRes'");
    target.tvRes = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_res_tv, "field 'tvRes'"), R.id.item_refund_res_tv, "field 'tvRes'");
    target.tvSubs = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_subs_tv, "field 'tvSubs'"), R.id.item_refund_subs_tv, "field 'tvSubs'");
    target.ryActive = finder.castView((View) finder.findRequiredView(source, R.id.item_active_ry, "field 'ryActive'"), R.id.item_active_ry, "field 'ryActive'");
    target.llManjian = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_manjian_ll, "field 'llManjian'"), R.id.item_refund_manjian_ll, "field 'llManjian'");
    target.tvManjianName = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_manjian_name_tv, "field 'tvManjianName'"), R.id.item_refund_manjian_name_tv, "field 'tvManjianName'");
    target.tvManjian = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_manjian_tv, "field 'tvManjian'"), R.id.item_refund_manjian_tv, "field 'tvManjian'");
    target.llHongBao = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_hongbao_ll, "field 'llHongBao'"), R.id.item_refund_hongbao_ll, "field 'llHongBao'");
    target.tvHongbaoName = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_hongbao_name_tv, "field 'tvHongbaoName'"), R.id.item_refund_hongbao_name_tv, "field 'tvHongbaoName'");
    target.tvHongbao = finder.castView((View) finder.findRequiredView(source, R.id.item_refund_hongbao_tv, "field 'tvHongbao'"), R.id.item_refund_hongbao_tv, "field 'tvHongbao'");
    // Ids without the item_refund prefix, such as ll_phone_user, are still required. Each of them
    // must exist in the same source as the rest, or bind throws.
    target.llPhoneUser = finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_user, "field 'llPhoneUser'"), R.id.ll_phone_user, "field 'llPhoneUser'");
    target.tvPhoneUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_user, "field 'tvPhoneUser'"), R.id.tv_phone_user, "field 'tvPhoneUser'");
    target.tvNameUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'"), R.id.tv_name_user, "field 'tvNameUser'");
    target.rlPhoneUser = finder.castView((View) finder.findRequiredView(source, R.id.rl_phone_user, "field 'rlPhoneUser'"), R.id.rl_phone_user, "field 'rlPhoneUser'");
    target.tvPay = finder.castView((View) finder.findRequiredView(source, R.id.item_order_pay_tv, "field 'tvPay'"), R.id.item_order_pay_tv, "field 'tvPay'");
    target.llPay = finder.castView((View) finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'"), R.id.ll_pay, "field 'llPay'");
    // This is the same object the parent created. A single unbind on it clears both the parent's
    // fields and the ones set above.
    return unbinder;
  }

  /**
   * Overridden so that a parent bind which builds its unbinder through this hook gets this class's
   * InnerUnbinder. That object is what bind casts, and what later clears this holder's extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Narrows the parent's unbinder to AllViewHolder targets. The constructor only forwards the
   * target, so the parent keeps the reference that unbind later receives.
   */
  protected static class InnerUnbinder<T extends RefundNewAdapter.AllViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Clearing the parent's fields first mirrors bind, where the parent assigned its fields
      // first. Each level releases only the fields it set.
      super.unbind(target);

      // Every field bound in bind is set to null here so the holder no longer holds its views once
      // unbound. Holder code that reads any of these afterwards gets null and will fail with
      // NullPointerException on use. The holder should therefore be rebound before it touches its
      // views again.
      target.llSec = null;
      target.tvSec = null;
      target.llRefundNum = null;
      target.tvRefundNum = null;
      target.tvOrderType = null;
      target.llLoc = null;
      target.tvLoc = null;
      target.llCust = null;
      target.tvCust = null;
      target.tvModel = null;
      target.ivVip = null;
      target.tvVip = null;
      target.llPhone = null;
      target.rlPhone = null;
      target.tvPhone = null;
      target.llPs = null;
      target.tvPs = null;
      target.tvMap = null;
      target.tvUseMon = null;
      target.ivUseNote = null;
      target.tvStoreMon = null;
      target.ivStoreNote = null;
      target.tvKai = null;
      target.tvStore = null;
      target.tvReason = null;
      target.tvTime = null;
      target.tvType = null;
      target.llOrderNumber = null;
      target.tvOrderNumberName = null;
      target.tvOrderNumber = null;
      target.llHide = null;
      target.ryPro = null;
      target.tvAllMoney = null;
      target.llRes = null;
      target.tvRes = null;
      target.tvSubs = null;
      target.ryActive = null;
      target.llManjian = null;
      target.tvManjianName = null;
      target.tvManjian = null;
      target.llHongBao = null;
      target.tvHongbaoName = null;
      target.tvHongbao = null;
      target.llPhoneUser = null;
      target.tvPhoneUser = null;
      target.tvNameUser = null;
      target.rlPhoneUser = null;
      target.tvPay = null;
      target.llPay = null;
    }
  }
}
