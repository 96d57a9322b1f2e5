/*
 * Connects BillOrderActivity's view fields to views found by resource id in the inflated layout,
 * and wires click handling on some of them. bind finds each required view through the Finder,
 * casts it to the field's type and assigns it to the target. Four views (back button, phone text,
 * note icon, expand text) also get a DebouncingOnClickListener that forwards to target.onClick.
 * Those four are recorded on the InnerUnbinder so their listeners can be removed later. The
 * returned Unbinder can be used once: unbind clears those listeners and nulls every bound field,
 * and a second call throws.
 */
package com.pribevia.work.benefitlife.crash;

import android.support.v7.widget.RecyclerView;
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

/**
 * T is bounded by BillOrderActivity so the binder can write that activity's package-private fields
 * directly on the target.
 */
public class BillOrderActivity$$ViewBinder<T extends BillOrderActivity> implements ViewBinder<T> {
  /**
   * Binding runs in a fixed order, and findRequiredView throws if an id is missing from source. A
   * layout lacking any of these ids therefore aborts bind partway, leaving the fields assigned
   * before that point set and no Unbinder returned.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch local, reused only for the views that need both a field assignment and a listener.
    View view;
    // The description string only feeds the error message raised when the id is absent or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // The unbinder keeps its own reference to this view because unbind nulls target.rlBack but
    // must still reach the view to remove its listener.
    unbinder.headBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on back calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same target.onClick, which chooses its action by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    // Views without listeners are found and cast in a single expression; castView checks the view
    // against the field's declared type.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    // viewLoading and viewNoData are declared as plain View, so no cast is needed.
    target.viewLoading = finder.findRequiredView(source, R.id.bill_order_loading, "field 'viewLoading'");
    target.viewNoData = finder.findRequiredView(source, R.id.bill_order_nodata, "field 'viewNoData'");
    target.llOrderBy = finder.castView(finder.findRequiredView(source, R.id.item_order_order_by_ll, "field 'llOrderBy'"), R.id.item_order_order_by_ll, "field 'llOrderBy'");
    target.llOrderNum = finder.castView(finder.findRequiredView(source, R.id.item_order_num_ll, "field 'llOrderNum'"), R.id.item_order_num_ll, "field 'llOrderNum'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.item_order_num_tv, "field 'tvOrderNum'"), R.id.item_order_num_tv, "field 'tvOrderNum'");
    target.llLoc = finder.castView(finder.findRequiredView(source, R.id.item_order_loc_ll, "field 'llLoc'"), R.id.item_order_loc_ll, "field 'llLoc'");
    target.tvLoc = finder.castView(finder.findRequiredView(source, R.id.item_order_loc_tv, "field 'tvLoc'"), R.id.item_order_loc_tv, "field 'tvLoc'");
    target.llCust = finder.castView(finder.findRequiredView(source, R.id.item_order_cust_ll, "field 'llCust'"), R.id.item_order_cust_ll, "field 'llCust'");
    target.tvCust = finder.castView(finder.findRequiredView(source, R.id.item_order_cust_tv, "field 'tvCust'"), R.id.item_order_cust_tv, "field 'tvCust'");
    target.tvModel = finder.castView(finder.findRequiredView(source, R.id.item_order_model_tv, "field 'tvModel'"), R.id.item_order_model_tv, "field 'tvModel'");
    target.ivVip = finder.castView(finder.findRequiredView(source, R.id.item_order_vip_iv, "field 'ivVip'"), R.id.item_order_vip_iv, "field 'ivVip'");
    target.tvVip = finder.castView(finder.findRequiredView(source, R.id.item_order_vip_tv, "field 'tvVip'"), R.id.item_order_vip_tv, "field 'tvVip'");
    target.rlPhone = finder.castView(finder.findRequiredView(source, R.id.item_order_phone_rl, "field 'rlPhone'"), R.id.item_order_phone_rl, "field 'rlPhone'");
    // The listener goes on tvPhone itself, not on the rlPhone container bound just above it.
    view = finder.findRequiredView(source, R.id.item_order_phone_tv, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.item_order_phone_tv, "field 'tvPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoneyName = finder.castView(finder.findRequiredView(source, R.id.item_order_money_name_tv, "field 'tvMoneyName'"), R.id.item_order_money_name_tv, "field 'tvMoneyName'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.item_order_money_tv, "field 'tvMoney'"), R.id.item_order_money_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.item_order_monet_note_iv, "field 'ivNote' and method 'onClick'");
    target.ivNote = finder.castView(view, R.id.item_order_monet_note_iv, "field 'ivNote'");
    unbinder.noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_order_kai_tv, "field 'tvKai' and method 'onClick'");
    target.tvKai = finder.castView(view, R.id.item_order_kai_tv, "field 'tvKai'");
    unbinder.kaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.item_order_store_tv, "field 'tvStore'"), R.id.item_order_store_tv, "field 'tvStore'");
    target.tvTimeName = finder.castView(finder.findRequiredView(source, R.id.item_order_time_name_tv, "field 'tvTimeName'"), R.id.item_order_time_name_tv, "field 'tvTimeName'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.item_order_time_tv, "field 'tvTime'"), R.id.item_order_time_tv, "field 'tvTime'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.item_order_type_tv, "field 'tvType'"), R.id.item_order_type_tv, "field 'tvType'");
    target.llNumber = finder.castView(finder.findRequiredView(source, R.id.item_order_number_ll, "field 'llNumber'"), R.id.item_order_number_ll, "field 'llNumber'");
    target.llBuyHide = finder.castView(finder.findRequiredView(source, R.id.item_order_buy_hide_ll, "field 'llBuyHide'"), R.id.item_order_buy_hide_ll, "field 'llBuyHide'");
    target.tvBuyMoney = finder.castView(finder.findRequiredView(source, R.id.item_order_di_money_tv, "field 'tvBuyMoney'"), R.id.item_order_di_money_tv, "field 'tvBuyMoney'");
    target.tvRedu = finder.castView(finder.findRequiredView(source, R.id.item_order_buy_redu_tv, "field 'tvRedu'"), R.id.item_order_buy_redu_tv, "field 'tvRedu'");
    target.tvBuyZhe = finder.castView(finder.findRequiredView(source, R.id.item_order_buy_zhekou_tv, "field 'tvBuyZhe'"), R.id.item_order_buy_zhekou_tv, "field 'tvBuyZhe'");
    target.tvBuyHui = finder.castView(finder.findRequiredView(source, R.id.item_order_buy_hui_tv, "field 'tvBuyHui'"), R.id.item_order_buy_hui_tv, "field 'tvBuyHui'");
    target.llHide = finder.castView(finder.findRequiredView(source, R.id.item_order_hide_ll, "field 'llHide'"), R.id.item_order_hide_ll, "field 'llHide'");
    // ryPro is cast to RecyclerView; the activity later gives it a layout manager and adapter.
    target.ryPro = finder.castView(finder.findRequiredView(source, R.id.item_order_pro_ry, "field 'ryPro'"), R.id.item_order_pro_ry, "field 'ryPro'");
    target.tvAllMoney = finder.castView(finder.findRequiredView(source, R.id.item_order_all_money_tv, "field 'tvAllMoney'"), R.id.item_order_all_money_tv, "field 'tvAllMoney'");
    target.llHui = finder.castView(finder.findRequiredView(source, R.id.item_order_hui_ll, "field 'llHui'"), R.id.item_order_hui_ll, "field 'llHui'");
    target.tvHui = finder.castView(finder.findRequiredView(source, R.id.item_order_hui_tv, "field 'tvHui'"), R.id.item_order_hui_tv, "field 'tvHui'");
    target.tvResName = finder.castView(finder.findRequiredView(source, R.id.item_order_res_name_tv, "field 'tvResName'"), R.id.item_order_res_name_tv, "field 'tvResName'");
    target.tvRes = finder.castView(finder.findRequiredView(source, R.id.item_order_res_tv, "field 'tvRes'"), R.id.item_order_res_tv, "field 'tvRes'");
    target.tvSubs = finder.castView(finder.findRequiredView(source, R.id.item_order_subs_tv, "field 'tvSubs'"), R.id.item_order_subs_tv, "field 'tvSubs'");
    target.llManjian = finder.castView(finder.findRequiredView(source, R.id.item_order_manjian_ll, "field 'llManjian'"), R.id.item_order_manjian_ll, "field 'llManjian'");
    target.tvManjianName = finder.castView(finder.findRequiredView(source, R.id.item_order_manjian_name_tv, "field 'tvManjianName'"), R.id.item_order_manjian_name_tv, "field 'tvManjianName'");
    target.tvManjian = finder.castView(finder.findRequiredView(source, R.id.item_order_manjian_tv, "field 'tvManjian'"), R.id.item_order_manjian_tv, "field 'tvManjian'");
    target.llHongBao = finder.castView(finder.findRequiredView(source, R.id.item_order_hongbao_ll, "field 'llHongBao'"), R.id.item_order_hongbao_ll, "field 'llHongBao'");
    target.tvHongbaoName = finder.castView(finder.findRequiredView(source, R.id.item_order_hongbao_name_tv, "field 'tvHongbaoName'"), R.id.item_order_hongbao_name_tv, "field 'tvHongbaoName'");
    target.tvHongbao = finder.castView(finder.findRequiredView(source, R.id.item_order_hongbao_tv, "field 'tvHongbao'"), R.id.item_order_hongbao_tv, "field 'tvHongbao'");
    // The returned object is the only handle that can undo these bindings.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply an InnerUnbinder subclass that clears extra
   * bindings of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, plus the four views whose click listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends BillOrderActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind succeeds; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    View headBackView;

    View phoneView;

    View noteView;

    View kaiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reads target once, rejects a second call, delegates the clearing, then drops its reference
     * so the activity is no longer held from here.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after the delegate returns. If clearing throws, target stays set and unbind
      // can be called again.
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through target fields, since
     * those fields are nulled in this same pass. Removing them also drops the anonymous listeners'
     * references to target.
     */
    protected void unbind(T target) {
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.viewLoading = null;
      target.viewNoData = null;
      target.llOrderBy = null;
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
      phoneView.setOnClickListener(null);
      target.tvPhone = null;
      target.tvMoneyName = null;
      target.tvMoney = null;
      noteView.setOnClickListener(null);
      target.ivNote = null;
      kaiView.setOnClickListener(null);
      target.tvKai = null;
      target.tvStore = null;
      target.tvTimeName = null;
      target.tvTime = null;
      target.tvType = null;
      target.llNumber = null;
      target.llBuyHide = null;
      target.tvBuyMoney = null;
      target.tvRedu = null;
      target.tvBuyZhe = null;
      target.tvBuyHui = null;
      target.llHide = null;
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
