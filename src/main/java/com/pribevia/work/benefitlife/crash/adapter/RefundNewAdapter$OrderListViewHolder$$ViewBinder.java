/*
 * Connects a RefundNewAdapter.OrderListViewHolder to the views of its item layout, and later
 * disconnects it. bind first lets the parent binder fill the fields it handles. It then looks up
 * each further required view by its resource id in source, casts it to the field's declared type
 * and stores it on the holder. The unbinder that bind returns is the InnerUnbinder made by
 * createUnbinder here. Its unbind runs the parent's unbind and then sets each field this class
 * assigned back to null, so bind must run before these fields are read and they are null again
 * after unbind.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

/**
 * Extends the binder for the parent ViewHolder type, so one bind call fills both the inherited
 * fields and the order-list fields; T is bounded to OrderListViewHolder so every target field
 * assignment below is checked against that holder type.
 */
public class RefundNewAdapter$OrderListViewHolder$$ViewBinder<T extends RefundNewAdapter.OrderListViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder<T> {
  /**
   * Returns the unbinder that undoes this binding; the same finder and source are passed to every
   * lookup, so all views must come from the one tree that source gives access to.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binds its own fields and creates the unbinder first; the cast to InnerUnbinder
    // holds only if the parent obtains that unbinder through createUnbinder, which this class
    // overrides, so dropping the override would make this line throw a ClassCastException.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // Each line follows one pattern: findRequiredView looks up the id and throws, with the quoted
    // field description in the message, if no such view exists; castView then narrows the view to
    // the field's type and throws the same way if the view is of another class. Because every
    // lookup is required, a layout lacking any one id stops bind at that line and leaves the later
    // fields unassigned.
    target.llOrderBy = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_order_by_ll, "field 'llOrderBy'"), R.id.item_order_order_by_ll, "field 'llOrderBy'");
    target.tvOrderBy = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_order_by_tv, "field 'tvOrderBy'"), R.id.item_order_order_by_tv, "field 'tvOrderBy'");
    target.llOrderNum = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_num_ll, "field 'llOrderNum'"), R.id.item_order_num_ll, "field 'llOrderNum'");
    target.tvOrderNum = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_num_tv, "field 'tvOrderNum'"), R.id.item_order_num_tv, "field 'tvOrderNum'");
    // The id and the description each appear twice per line, once for the lookup and once for
    // castView's error message, so renaming an id or field means changing both occurrences
    // together or the error text will name the wrong view.
    target.tvOrderType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'"), R.id.tv_order_type, "field 'tvOrderType'");
    target.llLoc = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_loc_ll, "field 'llLoc'"), R.id.item_order_loc_ll, "field 'llLoc'");
    target.tvLoc = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_loc_tv, "field 'tvLoc'"), R.id.item_order_loc_tv, "field 'tvLoc'");
    target.llCust = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_cust_ll, "field 'llCust'"), R.id.item_order_cust_ll, "field 'llCust'");
    target.tvCust = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_cust_tv, "field 'tvCust'"), R.id.item_order_cust_tv, "field 'tvCust'");
    target.tvModel = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_model_tv, "field 'tvModel'"), R.id.item_order_model_tv, "field 'tvModel'");
    target.ivVip = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_vip_iv, "field 'ivVip'"), R.id.item_order_vip_iv, "field 'ivVip'");
    target.tvVip = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_vip_tv, "field 'tvVip'"), R.id.item_order_vip_tv, "field 'tvVip'");
    // llPhone (ll_phone) and rlPhone (item_order_phone_rl) are separate required lookups, so the
    // layout must contain both ids even though the holder may only show one of them at a time.
    target.llPhone = finder.castView(finder.<View>findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
    target.rlPhone = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_phone_rl, "field 'rlPhone'"), R.id.item_order_phone_rl, "field 'rlPhone'");
    target.tvPhone = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_phone_tv, "field 'tvPhone'"), R.id.item_order_phone_tv, "field 'tvPhone'");
    target.llPs = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_ps_ll, "field 'llPs'"), R.id.item_order_ps_ll, "field 'llPs'");
    target.tvPs = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_ps_tv, "field 'tvPs'"), R.id.item_order_ps_tv, "field 'tvPs'");
    target.tvMap = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_map_tv, "field 'tvMap'"), R.id.item_order_map_tv, "field 'tvMap'");
    target.llMoney = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_money_name_ll, "field 'llMoney'"), R.id.item_order_money_name_ll, "field 'llMoney'");
    target.tvMoneyName = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_money_name_tv, "field 'tvMoneyName'"), R.id.item_order_money_name_tv, "field 'tvMoneyName'");
    target.tvMoney = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_money_tv, "field 'tvMoney'"), R.id.item_order_money_tv, "field 'tvMoney'");
    target.ivNote = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_monet_note_iv, "field 'ivNote'"), R.id.item_order_monet_note_iv, "field 'ivNote'");
    target.tvKai = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_kai_tv, "field 'tvKai'"), R.id.item_order_kai_tv, "field 'tvKai'");
    target.tvStore = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_store_tv, "field 'tvStore'"), R.id.item_order_store_tv, "field 'tvStore'");
    target.tvTimeName = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_time_name_tv, "field 'tvTimeName'"), R.id.item_order_time_name_tv, "field 'tvTimeName'");
    target.tvTime = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_time_tv, "field 'tvTime'"), R.id.item_order_time_tv, "field 'tvTime'");
    target.llGoTime = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_goto_time_ll, "field 'llGoTime'"), R.id.item_order_goto_time_ll, "field 'llGoTime'");
    target.tvGoTimeName = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_goto_time_name_tv, "field 'tvGoTimeName'"), R.id.item_order_goto_time_name_tv, "field 'tvGoTimeName'");
    target.tvGoTime = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_goto_time_tv, "field 'tvGoTime'"), R.id.item_order_goto_time_tv, "field 'tvGoTime'");
    // viewLine, like viewCar and viewPro below, is stored as the plain View that findRequiredView
    // returns, with no castView step; changing such a field to a more specific view class would
    // also require adding that cast here.
    target.viewLine = finder.findRequiredView(source, R.id.line, "field 'viewLine'");
    target.tvType = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_type_tv, "field 'tvType'"), R.id.item_order_type_tv, "field 'tvType'");
    target.llNumber = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_number_ll, "field 'llNumber'"), R.id.item_order_number_ll, "field 'llNumber'");
    target.tvNumber = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_number_tv, "field 'tvNumber'"), R.id.item_order_number_tv, "field 'tvNumber'");
    target.rlBot = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_but_rl, "field 'rlBot'"), R.id.item_order_but_rl, "field 'rlBot'");
    target.tvRefund = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_refund_tv, "field 'tvRefund'"), R.id.item_order_refund_tv, "field 'tvRefund'");
    target.tvPrint = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_print_tv, "field 'tvPrint'"), R.id.item_order_print_tv, "field 'tvPrint'");
    // viewCar and the item_product_ and item_time_ views that follow are searched in the same
    // source as the order rows, so those ids must be reachable from it, not from a separate view.
    target.viewCar = finder.findRequiredView(source, R.id.item_order_car, "field 'viewCar'");
    target.ivIcon = finder.castView(finder.<View>findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'"), R.id.item_product_iv, "field 'ivIcon'");
    target.tvCarName = finder.castView(finder.<View>findRequiredView(source, R.id.item_product_name_tv, "field 'tvCarName'"), R.id.item_product_name_tv, "field 'tvCarName'");
    target.tvCarCount = finder.castView(finder.<View>findRequiredView(source, R.id.item_product_count_tv, "field 'tvCarCount'"), R.id.item_product_count_tv, "field 'tvCarCount'");
    target.tvCarInfo = finder.castView(finder.<View>findRequiredView(source, R.id.item_product_info_tv, "field 'tvCarInfo'"), R.id.item_product_info_tv, "field 'tvCarInfo'");
    target.tvCarTime = finder.castView(finder.<View>findRequiredView(source, R.id.item_time_tv, "field 'tvCarTime'"), R.id.item_time_tv, "field 'tvCarTime'");
    target.llHide = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_hide_ll, "field 'llHide'"), R.id.item_order_hide_ll, "field 'llHide'");
    // ryPro is cast like the text and layout fields, while viewPro, bound from its own id just
    // after it, is kept as an uncast View.
    target.ryPro = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_pro_ry, "field 'ryPro'"), R.id.item_order_pro_ry, "field 'ryPro'");
    target.viewPro = finder.findRequiredView(source, R.id.item_order_pro_ry_bel, "field 'viewPro'");
    target.llRemark = finder.castView(finder.<View>findRequiredView(source, R.id.ll_remark, "field 'llRemark'"), R.id.ll_remark, "field 'llRemark'");
    target.tvRemark = finder.castView(finder.<View>findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    target.llAllMoney = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_all_money_ll, "field 'llAllMoney'"), R.id.item_order_all_money_ll, "field 'llAllMoney'");
    target.tvAllMoney = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_all_money_tv, "field 'tvAllMoney'"), R.id.item_order_all_money_tv, "field 'tvAllMoney'");
    target.llHui = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_hui_ll, "field 'llHui'"), R.id.item_order_hui_ll, "field 'llHui'");
    target.tvHuiName = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_hui_name_tv, "field 'tvHuiName'"), R.id.item_order_hui_name_tv, "field 'tvHuiName'");
    target.tvHui = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_hui_tv, "field 'tvHui'"), R.id.item_order_hui_tv, "field 'tvHui'");
    target.llFee = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_handfee_ll, "field 'llFee'"), R.id.item_order_handfee_ll, "field 'llFee'");
    target.tvFee = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_handfee_tv, "field 'tvFee'"), R.id.item_order_handfee_tv, "field 'tvFee'");
    target.llDistribution = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_distribution_ll, "field 'llDistribution'"), R.id.item_order_distribution_ll, "field 'llDistribution'");
    target.tvDistribution = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_distribution_tv, "field 'tvDistribution'"), R.id.item_order_distribution_tv, "field 'tvDistribution'");
    target.llDispatch = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_dispatchfee_ll, "field 'llDispatch'"), R.id.item_order_dispatchfee_ll, "field 'llDispatch'");
    target.tvDispatch = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_dispatchfee_tv, "field 'tvDispatch'"), R.id.item_order_dispatchfee_tv, "field 'tvDispatch'");
    // Each fee or discount row pairs a container (ll prefix) with a value text view (tv prefix) on
    // two ids; both are required, so removing a row from the layout means removing both lines here
    // and their matching clears in unbind.
    target.llTakeoutDiscount = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_takeoutdiscount_ll, "field 'llTakeoutDiscount'"), R.id.item_order_takeoutdiscount_ll, "field 'llTakeoutDiscount'");
    target.tvTakeoutDiscount = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_takeoutdiscount_tv, "field 'tvTakeoutDiscount'"), R.id.item_order_takeoutdiscount_tv, "field 'tvTakeoutDiscount'");
    target.llVoucher = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_voucher_ll, "field 'llVoucher'"), R.id.item_order_voucher_ll, "field 'llVoucher'");
    target.tvVoucher = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_voucher_tv, "field 'tvVoucher'"), R.id.item_order_voucher_tv, "field 'tvVoucher'");
    target.llRes = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_res_ll, "field 'llRes'"), R.id.item_order_res_ll, "field 'llRes'");
    target.tvResName = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_res_name_tv, "field 'tvResName'"), R.id.item_order_res_name_tv, "field 'tvResName'");
    target.tvRes = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_res_tv, "field 'tvRes'"), R.id.item_order_res_tv, "field 'tvRes'");
    target.tvSubs = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_subs_tv, "field 'tvSubs'"), R.id.item_order_subs_tv, "field 'tvSubs'");
    target.ryActive = finder.castView(finder.<View>findRequiredView(source, R.id.item_active_ry, "field 'ryActive'"), R.id.item_active_ry, "field 'ryActive'");
    target.llManjian = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_manjian_ll, "field 'llManjian'"), R.id.item_order_manjian_ll, "field 'llManjian'");
    target.tvManjianName = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_manjian_name_tv, "field 'tvManjianName'"), R.id.item_order_manjian_name_tv, "field 'tvManjianName'");
    target.tvManjian = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_manjian_tv, "field 'tvManjian'"), R.id.item_order_manjian_tv, "field 'tvManjian'");
    target.llHongBao = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_hongbao_ll, "field 'llHongBao'"), R.id.item_order_hongbao_ll, "field 'llHongBao'");
    target.tvHongbaoName = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_hongbao_name_tv, "field 'tvHongbaoName'"), R.id.item_order_hongbao_name_tv, "field 'tvHongbaoName'");
    target.tvHongbao = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_hongbao_tv, "field 'tvHongbao'"), R.id.item_order_hongbao_tv, "field 'tvHongbao'");
    // The user-contact group, from llPhoneUser through rlPhoneUser, is looked up after the amount
    // rows; the line order only matters because the first missing id ends binding, leaving every
    // field after it unassigned.
    target.llPhoneUser = finder.castView(finder.<View>findRequiredView(source, R.id.ll_phone_user, "field 'llPhoneUser'"), R.id.ll_phone_user, "field 'llPhoneUser'");
    target.tvPhoneUser = finder.castView(finder.<View>findRequiredView(source, R.id.tv_phone_user, "field 'tvPhoneUser'"), R.id.tv_phone_user, "field 'tvPhoneUser'");
    target.tvNameUser = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'"), R.id.tv_name_user, "field 'tvNameUser'");
    target.tvContact = finder.castView(finder.<View>findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
    target.rlPhoneUser = finder.castView(finder.<View>findRequiredView(source, R.id.rl_phone_user, "field 'rlPhoneUser'"), R.id.rl_phone_user, "field 'rlPhoneUser'");
    target.tvPay = finder.castView(finder.<View>findRequiredView(source, R.id.item_order_pay_tv, "field 'tvPay'"), R.id.item_order_pay_tv, "field 'tvPay'");
    target.llPay = finder.castView(finder.<View>findRequiredView(source, R.id.ll_pay, "field 'llPay'"), R.id.ll_pay, "field 'llPay'");
    target.tvRedbag = finder.castView(finder.<View>findRequiredView(source, R.id.tv_redbag, "field 'tvRedbag'"), R.id.tv_redbag, "field 'tvRedbag'");
    target.llRedbag = finder.castView(finder.<View>findRequiredView(source, R.id.ll_redbag, "field 'llRedbag'"), R.id.ll_redbag, "field 'llRedbag'");
    // The caller must keep this unbinder and call unbind when the holder's views are released; the
    // fields assigned above stay set until then.
    return unbinder;
  }

  /**
   * Called from the parent's bind to build the unbinder; returning this subclass is what lets its
   * unbind clear the fields added here as well as the parent's, and the diamond infers T from the
   * declared return type.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the same generic bound as the outer binder, so unbind can reach the OrderListViewHolder
   * fields on target without any cast.
   */
  protected static class InnerUnbinder<T extends RefundNewAdapter.OrderListViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    /**
     * Passes target straight to the parent constructor and adds no state of its own.
     */
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the parent's unbind first and then sets each field assigned in bind back to null, in
     * the same order as bind, so the holder stops referencing the item's views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      // Every field bound above is cleared here; a field added to bind without a matching null
      // assignment in this method would keep its view reachable from the holder after unbinding.
      target.llOrderBy = null;
      target.tvOrderBy = null;
      target.llOrderNum = null;
      target.tvOrderNum = null;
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
      target.llMoney = null;
      target.tvMoneyName = null;
      target.tvMoney = null;
      target.ivNote = null;
      target.tvKai = null;
      target.tvStore = null;
      target.tvTimeName = null;
      target.tvTime = null;
      target.llGoTime = null;
      target.tvGoTimeName = null;
      target.tvGoTime = null;
      // Plain View fields such as viewLine, viewCar and viewPro are cleared in the same way as the
      // cast fields.
      target.viewLine = null;
      target.tvType = null;
      target.llNumber = null;
      target.tvNumber = null;
      target.rlBot = null;
      target.tvRefund = null;
      target.tvPrint = null;
      target.viewCar = null;
      target.ivIcon = null;
      target.tvCarName = null;
      target.tvCarCount = null;
      target.tvCarInfo = null;
      target.tvCarTime = null;
      target.llHide = null;
      target.ryPro = null;
      target.viewPro = null;
      target.llRemark = null;
      target.tvRemark = null;
      target.llAllMoney = null;
      target.tvAllMoney = null;
      target.llHui = null;
      target.tvHuiName = null;
      target.tvHui = null;
      target.llFee = null;
      target.tvFee = null;
      target.llDistribution = null;
      target.tvDistribution = null;
      target.llDispatch = null;
      target.tvDispatch = null;
      target.llTakeoutDiscount = null;
      target.tvTakeoutDiscount = null;
      target.llVoucher = null;
      target.tvVoucher = null;
      target.llRes = null;
      target.tvResName = null;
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
      target.tvContact = null;
      target.rlPhoneUser = null;
      target.tvPay = null;
      target.llPay = null;
      target.tvRedbag = null;
      // Last of the cleared fields; after this line every order-list field on the holder is null
      // and must not be read until bind runs again.
      target.llRedbag = null;
    }
  }
}
