/*
 * Wires an OrderNewAdapter.OrderViewHolder to the 45 views of its row and later releases them.
 * bind first creates an InnerUnbinder that holds the holder. Then, for each field, it finds the
 * view with the matching id in source, casts it to the field's declared type and stores it. The
 * unbinder it returns nulls those same 45 fields once. The field list here and the one in unbind
 * must stay in step with the holder's fields and with the ids in the row layout, because every
 * lookup is required.
 */
package com.pribevia.work.benefitlife.index;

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

public class OrderNewAdapter$OrderViewHolder$$ViewBinder<T extends OrderNewAdapter.OrderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup, so the returned object is the one that already references target.
    // If a lookup below throws, this unbinder is never handed out and the fields set so far stay
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line pairs an id with a description such as "field 'llOrderBy'". The finder puts that
    // description in its error when the id is missing from source or when the view there is not of
    // the cast type.
    target.llOrderBy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_order_by_ll, "field 'llOrderBy'"), R.id.item_order_order_by_ll, "field 'llOrderBy'");
    target.tvOrderBy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_order_by_tv, "field 'tvOrderBy'"), R.id.item_order_order_by_tv, "field 'tvOrderBy'");
    // The container and its text are bound as separate fields, so both ids must be present in the
    // layout.
    target.llOrderNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_num_ll, "field 'llOrderNum'"), R.id.item_order_num_ll, "field 'llOrderNum'");
    target.tvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_num_tv, "field 'tvOrderNum'"), R.id.item_order_num_tv, "field 'tvOrderNum'");
    // The llLoc/tvLoc and llCust/tvCust pairs follow the same container-then-text pattern. The
    // order of these lines doesn't change the result; it only decides which missing id is reported
    // first.
    target.llLoc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_loc_ll, "field 'llLoc'"), R.id.item_order_loc_ll, "field 'llLoc'");
    target.tvLoc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_loc_tv, "field 'tvLoc'"), R.id.item_order_loc_tv, "field 'tvLoc'");
    target.llCust = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_cust_ll, "field 'llCust'"), R.id.item_order_cust_ll, "field 'llCust'");
    target.tvCust = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_cust_tv, "field 'tvCust'"), R.id.item_order_cust_tv, "field 'tvCust'");
    // tvModel, ivVip and tvVip are single views with no container field; ivVip must be an
    // ImageView in the layout, or castView fails.
    target.tvModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_model_tv, "field 'tvModel'"), R.id.item_order_model_tv, "field 'tvModel'");
    target.ivVip = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_vip_iv, "field 'ivVip'"), R.id.item_order_vip_iv, "field 'ivVip'");
    target.tvVip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_vip_tv, "field 'tvVip'"), R.id.item_order_vip_tv, "field 'tvVip'");
    // rlPhone is cast to RelativeLayout rather than LinearLayout like the containers above, so the
    // view at this id must be of that class.
    target.rlPhone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_phone_rl, "field 'rlPhone'"), R.id.item_order_phone_rl, "field 'rlPhone'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_phone_tv, "field 'tvPhone'"), R.id.item_order_phone_tv, "field 'tvPhone'");
    // From here to tvTime, every target is a single TextView or ImageView with no wrapping layout
    // field.
    target.tvMoneyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_money_name_tv, "field 'tvMoneyName'"), R.id.item_order_money_name_tv, "field 'tvMoneyName'");
    target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_money_tv, "field 'tvMoney'"), R.id.item_order_money_tv, "field 'tvMoney'");
    target.ivNote = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_monet_note_iv, "field 'ivNote'"), R.id.item_order_monet_note_iv, "field 'ivNote'");
    target.tvKai = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_kai_tv, "field 'tvKai'"), R.id.item_order_kai_tv, "field 'tvKai'");
    target.tvStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_store_tv, "field 'tvStore'"), R.id.item_order_store_tv, "field 'tvStore'");
    target.tvTimeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_time_name_tv, "field 'tvTimeName'"), R.id.item_order_time_name_tv, "field 'tvTimeName'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_time_tv, "field 'tvTime'"), R.id.item_order_time_tv, "field 'tvTime'");
    target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_type_tv, "field 'tvType'"), R.id.item_order_type_tv, "field 'tvType'");
    target.llNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_number_ll, "field 'llNumber'"), R.id.item_order_number_ll, "field 'llNumber'");
    target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_number_tv, "field 'tvNumber'"), R.id.item_order_number_tv, "field 'tvNumber'");
    // rlBot is the second RelativeLayout-typed field; if the view at item_order_but_rl becomes a
    // different container class, the cast here breaks.
    target.rlBot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_but_rl, "field 'rlBot'"), R.id.item_order_but_rl, "field 'rlBot'");
    target.tvRefund = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_refund_tv, "field 'tvRefund'"), R.id.item_order_refund_tv, "field 'tvRefund'");
    target.tvPrint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_print_tv, "field 'tvPrint'"), R.id.item_order_print_tv, "field 'tvPrint'");
    target.llBuyHide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_buy_hide_ll, "field 'llBuyHide'"), R.id.item_order_buy_hide_ll, "field 'llBuyHide'");
    target.tvBuyMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_di_money_tv, "field 'tvBuyMoney'"), R.id.item_order_di_money_tv, "field 'tvBuyMoney'");
    // llBuyHui is read from item_order_buy_redu_tv and cast to LinearLayout, so the view with that
    // id must be a LinearLayout even though the id ends in _tv. A TextView there makes castView
    // throw.
    target.llBuyHui = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_buy_redu_tv, "field 'llBuyHui'"), R.id.item_order_buy_redu_tv, "field 'llBuyHui'");
    target.tvBuyZhe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_buy_zhekou_tv, "field 'tvBuyZhe'"), R.id.item_order_buy_zhekou_tv, "field 'tvBuyZhe'");
    target.tvBuyHui = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_buy_hui_tv, "field 'tvBuyHui'"), R.id.item_order_buy_hui_tv, "field 'tvBuyHui'");
    target.llHide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_hide_ll, "field 'llHide'"), R.id.item_order_hide_ll, "field 'llHide'");
    // ryPro is a RecyclerView nested inside the row; the binder only stores the reference and sets
    // no adapter or layout manager on it.
    target.ryPro = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_pro_ry, "field 'ryPro'"), R.id.item_order_pro_ry, "field 'ryPro'");
    target.tvAllMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_all_money_tv, "field 'tvAllMoney'"), R.id.item_order_all_money_tv, "field 'tvAllMoney'");
    // The llHui/tvHui pair, the tvResName/tvRes labels and tvSubs all use the same required
    // lookup. None of them is optional, so every row layout used with this holder needs all of
    // these ids.
    target.llHui = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_hui_ll, "field 'llHui'"), R.id.item_order_hui_ll, "field 'llHui'");
    target.tvHui = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_hui_tv, "field 'tvHui'"), R.id.item_order_hui_tv, "field 'tvHui'");
    target.tvResName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_res_name_tv, "field 'tvResName'"), R.id.item_order_res_name_tv, "field 'tvResName'");
    target.tvRes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_res_tv, "field 'tvRes'"), R.id.item_order_res_tv, "field 'tvRes'");
    target.tvSubs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_subs_tv, "field 'tvSubs'"), R.id.item_order_subs_tv, "field 'tvSubs'");
    // The llManjian and llHongBao groups each bind a container, a name label and a value label,
    // which is three required lookups per group.
    target.llManjian = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_manjian_ll, "field 'llManjian'"), R.id.item_order_manjian_ll, "field 'llManjian'");
    target.tvManjianName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_manjian_name_tv, "field 'tvManjianName'"), R.id.item_order_manjian_name_tv, "field 'tvManjianName'");
    target.tvManjian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_manjian_tv, "field 'tvManjian'"), R.id.item_order_manjian_tv, "field 'tvManjian'");
    target.llHongBao = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_hongbao_ll, "field 'llHongBao'"), R.id.item_order_hongbao_ll, "field 'llHongBao'");
    target.tvHongbaoName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_hongbao_name_tv, "field 'tvHongbaoName'"), R.id.item_order_hongbao_name_tv, "field 'tvHongbaoName'");
    target.tvHongbao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_hongbao_tv, "field 'tvHongbao'"), R.id.item_order_hongbao_tv, "field 'tvHongbao'");
    // Reached only if all 45 lookups succeeded.
    return unbinder;
  }

  /**
   * Because it is protected, it can be overridden to return an InnerUnbinder subclass that clears
   * extra fields; bind calls it once per bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderNewAdapter.OrderViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until the first unbind; after that, null marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice is caught here: the first call leaves target null, so the second
      // throws IllegalStateException instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the hook returns, so if unbind(target) throws, the reference stays and
      // the call can be made again.
      this.target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, which drops the holder's references to
     * the row views; target.itemView is left untouched.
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
      target.tvTimeName = null;
      target.tvTime = null;
      target.tvType = null;
      target.llNumber = null;
      target.tvNumber = null;
      target.rlBot = null;
      target.tvRefund = null;
      target.tvPrint = null;
      target.llBuyHide = null;
      target.tvBuyMoney = null;
      target.llBuyHui = null;
      target.tvBuyZhe = null;
      target.tvBuyHui = null;
      target.llHide = null;
      // Only the field is set to null; the RecyclerView itself is not changed, so anything set on
      // it elsewhere is left as it is.
      target.ryPro = null;
      target.tvAllMoney = null;
      target.llHui = null;
      target.tvHui = null;
      target.tvResName = null;
      target.tvRes = null;
      target.tvSubs = null;
      target.llManjian = null;
      target.tvManjianName = null;
      target.tvManjian = null;
      target.llHongBao = null;
      target.tvHongbaoName = null;
      target.tvHongbao = null;
    }
  }
}
