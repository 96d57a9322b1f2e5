/*
 * Connects every view of an order row to its field in BillOrderAdapter.ViewHolder by resource id,
 * then returns an Unbinder that clears the same fields. bind runs as one straight pass of paired
 * steps: findRequiredView locates the view under source, and castView converts it to the field's
 * declared type. The InnerUnbinder holds the holder between bind and its single unbind call, and
 * unbind(T) nulls the fields in the same order bind set them.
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
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillOrderAdapter$ViewHolder$$ViewBinder<T extends BillOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned last; bind fills the fields on target, and the
    // unbinder only keeps a reference so it can clear them later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each value is used only by the castView call right
    // after it.
    View view;
    // Each pair fails with a message naming the field, such as "field 'llOrderBy'", when the id is
    // missing from the row or the view there has another type.
    view = finder.findRequiredView(source, R.id.item_order_order_by_ll, "field 'llOrderBy'");
    target.llOrderBy = (LinearLayout) finder.castView(view, R.id.item_order_order_by_ll, "field 'llOrderBy'");
    view = finder.findRequiredView(source, R.id.item_order_order_by_tv, "field 'tvOrderBy'");
    target.tvOrderBy = (TextView) finder.castView(view, R.id.item_order_order_by_tv, "field 'tvOrderBy'");
    // Containers are bound as LinearLayout and texts as TextView, so the layout must use those
    // view types, or subclasses of them, at these ids.
    view = finder.findRequiredView(source, R.id.item_order_num_ll, "field 'llOrderNum'");
    target.llOrderNum = (LinearLayout) finder.castView(view, R.id.item_order_num_ll, "field 'llOrderNum'");
    view = finder.findRequiredView(source, R.id.item_order_num_tv, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.item_order_num_tv, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.item_order_loc_ll, "field 'llLoc'");
    target.llLoc = (LinearLayout) finder.castView(view, R.id.item_order_loc_ll, "field 'llLoc'");
    view = finder.findRequiredView(source, R.id.item_order_loc_tv, "field 'tvLoc'");
    target.tvLoc = (TextView) finder.castView(view, R.id.item_order_loc_tv, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.item_order_cust_ll, "field 'llCust'");
    target.llCust = (LinearLayout) finder.castView(view, R.id.item_order_cust_ll, "field 'llCust'");
    view = finder.findRequiredView(source, R.id.item_order_cust_tv, "field 'tvCust'");
    target.tvCust = (TextView) finder.castView(view, R.id.item_order_cust_tv, "field 'tvCust'");
    view = finder.findRequiredView(source, R.id.item_order_model_tv, "field 'tvModel'");
    target.tvModel = (TextView) finder.castView(view, R.id.item_order_model_tv, "field 'tvModel'");
    // ivVip is cast to ImageView, so a TextView at item_order_vip_iv would fail the cast.
    view = finder.findRequiredView(source, R.id.item_order_vip_iv, "field 'ivVip'");
    target.ivVip = (ImageView) finder.castView(view, R.id.item_order_vip_iv, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.item_order_vip_tv, "field 'tvVip'");
    target.tvVip = (TextView) finder.castView(view, R.id.item_order_vip_tv, "field 'tvVip'");
    // rlPhone and rlBot are the only RelativeLayout fields; the layout must declare a
    // RelativeLayout or a subclass at their ids.
    view = finder.findRequiredView(source, R.id.item_order_phone_rl, "field 'rlPhone'");
    target.rlPhone = (RelativeLayout) finder.castView(view, R.id.item_order_phone_rl, "field 'rlPhone'");
    view = finder.findRequiredView(source, R.id.item_order_phone_tv, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.item_order_phone_tv, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.item_order_money_name_tv, "field 'tvMoneyName'");
    target.tvMoneyName = (TextView) finder.castView(view, R.id.item_order_money_name_tv, "field 'tvMoneyName'");
    view = finder.findRequiredView(source, R.id.item_order_money_tv, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.item_order_money_tv, "field 'tvMoney'");
    // The field ivNote is bound from item_order_monet_note_iv, spelled that way in R, so renaming
    // the id on one side only breaks the lookup.
    view = finder.findRequiredView(source, R.id.item_order_monet_note_iv, "field 'ivNote'");
    target.ivNote = (ImageView) finder.castView(view, R.id.item_order_monet_note_iv, "field 'ivNote'");
    // tvKai is bound as a TextView so the adapter can read and change its label.
    view = finder.findRequiredView(source, R.id.item_order_kai_tv, "field 'tvKai'");
    target.tvKai = (TextView) finder.castView(view, R.id.item_order_kai_tv, "field 'tvKai'");
    view = finder.findRequiredView(source, R.id.item_order_store_tv, "field 'tvStore'");
    target.tvStore = (TextView) finder.castView(view, R.id.item_order_store_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.item_order_time_tv, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.item_order_time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_order_type_tv, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.item_order_type_tv, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.item_order_number_ll, "field 'llNumber'");
    target.llNumber = (LinearLayout) finder.castView(view, R.id.item_order_number_ll, "field 'llNumber'");
    view = finder.findRequiredView(source, R.id.item_order_number_tv, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.item_order_number_tv, "field 'tvNumber'");
    // llHide is bound as a LinearLayout so the adapter can switch its visibility at runtime.
    view = finder.findRequiredView(source, R.id.item_order_hide_ll, "field 'llHide'");
    target.llHide = (LinearLayout) finder.castView(view, R.id.item_order_hide_ll, "field 'llHide'");
    // ryPro is cast to the support-library RecyclerView imported above, so any other RecyclerView
    // class at this id would fail the cast.
    view = finder.findRequiredView(source, R.id.item_order_pro_ry, "field 'ryPro'");
    target.ryPro = (RecyclerView) finder.castView(view, R.id.item_order_pro_ry, "field 'ryPro'");
    view = finder.findRequiredView(source, R.id.item_order_all_money_tv, "field 'tvAllMoney'");
    target.tvAllMoney = (TextView) finder.castView(view, R.id.item_order_all_money_tv, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.item_order_hui_ll, "field 'llHui'");
    target.llHui = (LinearLayout) finder.castView(view, R.id.item_order_hui_ll, "field 'llHui'");
    view = finder.findRequiredView(source, R.id.item_order_hui_tv, "field 'tvHui'");
    target.tvHui = (TextView) finder.castView(view, R.id.item_order_hui_tv, "field 'tvHui'");
    view = finder.findRequiredView(source, R.id.item_order_res_tv, "field 'tvRes'");
    target.tvRes = (TextView) finder.castView(view, R.id.item_order_res_tv, "field 'tvRes'");
    view = finder.findRequiredView(source, R.id.item_order_subs_tv, "field 'tvSubs'");
    target.tvSubs = (TextView) finder.castView(view, R.id.item_order_subs_tv, "field 'tvSubs'");
    // llManjian, llHongBao and their name and value TextViews are bound in the same way as the
    // earlier container and text pairs.
    view = finder.findRequiredView(source, R.id.item_order_manjian_ll, "field 'llManjian'");
    target.llManjian = (LinearLayout) finder.castView(view, R.id.item_order_manjian_ll, "field 'llManjian'");
    view = finder.findRequiredView(source, R.id.item_order_manjian_name_tv, "field 'tvManjianName'");
    target.tvManjianName = (TextView) finder.castView(view, R.id.item_order_manjian_name_tv, "field 'tvManjianName'");
    view = finder.findRequiredView(source, R.id.item_order_manjian_tv, "field 'tvManjian'");
    target.tvManjian = (TextView) finder.castView(view, R.id.item_order_manjian_tv, "field 'tvManjian'");
    view = finder.findRequiredView(source, R.id.item_order_hongbao_ll, "field 'llHongBao'");
    target.llHongBao = (LinearLayout) finder.castView(view, R.id.item_order_hongbao_ll, "field 'llHongBao'");
    view = finder.findRequiredView(source, R.id.item_order_hongbao_name_tv, "field 'tvHongbaoName'");
    target.tvHongbaoName = (TextView) finder.castView(view, R.id.item_order_hongbao_name_tv, "field 'tvHongbaoName'");
    view = finder.findRequiredView(source, R.id.item_order_hongbao_tv, "field 'tvHongbao'");
    target.tvHongbao = (TextView) finder.castView(view, R.id.item_order_hongbao_tv, "field 'tvHongbao'");
    // The field rlBot takes its view from item_order_but_rl, so the field name and the id name
    // differ.
    view = finder.findRequiredView(source, R.id.item_order_but_rl, "field 'rlBot'");
    target.rlBot = (RelativeLayout) finder.castView(view, R.id.item_order_but_rl, "field 'rlBot'");
    view = finder.findRequiredView(source, R.id.item_order_refund_tv, "field 'tvRefund'");
    target.tvRefund = (TextView) finder.castView(view, R.id.item_order_refund_tv, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.item_order_print_tv, "field 'tvPrint'");
    target.tvPrint = (TextView) finder.castView(view, R.id.item_order_print_tv, "field 'tvPrint'");
    // By this point all 38 fields are set; if any lookup failed, bind threw before returning and
    // no unbinder reached the caller.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can supply its own InnerUnbinder subtype, for
   * example one that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BillOrderAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind and null afterwards; that change is the
     * only state the unbinder keeps.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws IllegalStateException instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected even if the unbinder
      // itself is still held.
      this.target = null;
    }

    /**
     * Must cover every field bind sets; a field left out would keep its view referenced from the
     * holder after unbind.
     */
    protected void unbind(T target) {
      target.llOrderBy = null;
      target.tvOrderBy = null;
      target.llOrderNum = null;
      target.tvOrderNum = null;
      target.llLoc = null;
      target.tvLoc = null;
      target.llCust = null;
      target.tvCust = null;
      target.tvModel = null;
      target.ivVip = null;
      target.tvVip = null;
      target.rlPhone = null;
      target.tvPhone = null;
      target.tvMoneyName = null;
      target.tvMoney = null;
      target.ivNote = null;
      target.tvKai = null;
      target.tvStore = null;
      target.tvTime = null;
      target.tvType = null;
      target.llNumber = null;
      target.tvNumber = null;
      target.llHide = null;
      target.ryPro = null;
      target.tvAllMoney = null;
      target.llHui = null;
      target.tvHui = null;
      target.tvRes = null;
      target.tvSubs = null;
      target.llManjian = null;
      target.tvManjianName = null;
      target.tvManjian = null;
      target.llHongBao = null;
      target.tvHongbaoName = null;
      target.tvHongbao = null;
      target.rlBot = null;
      target.tvRefund = null;
      target.tvPrint = null;
    }
  }
}
