/*
 * Fills the view fields of a RefundNewAdapter.JustViewHolder from a source view by resource id,
 * and clears them again on unbind. bind first lets the parent binder fill the fields that
 * RefundNewAdapter.ViewHolder declares. It then looks up each field this holder adds through the
 * Finder and casts it to that field's declared widget type. createUnbinder supplies the
 * InnerUnbinder subclass that bind returns, and its unbind runs the parent's clearing before
 * nulling this holder's own fields. Between bind and unbind the fields refer to views inside
 * source; after unbind they are null.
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
 * T is bounded by JustViewHolder so target exposes the fields assigned below, while extending the
 * parent binder lets the same bind call also cover the fields inherited from ViewHolder.
 */
public class RefundNewAdapter$JustViewHolder$$ViewBinder<T extends RefundNewAdapter.JustViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder<T> {
    /**
     * Every lookup here is required, so a layout missing any one of these ids makes the whole bind
     * fail with an error naming that field, rather than leaving the field null. Fields assigned
     * before the failing lookup keep their views.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        // super.bind must run first so the inherited fields are set before this holder's own
        // fields. The cast to InnerUnbinder only succeeds if the returned object is this class's
        // InnerUnbinder, which createUnbinder produces.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // Each line follows one pattern. findRequiredView locates the view with the given id under
        // source, and castView converts it to the field's type. The id and the description "field
        // 'llSec'" are passed to both calls, so a missing view or a wrong widget type is reported
        // against the same field. For example, if item_unrefund_sec_ll were a TextView in the
        // layout, castView would fail, naming llSec.
        target.llSec = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_sec_ll, "field 'llSec'"), R.id.item_unrefund_sec_ll, "field 'llSec'");
        target.tvSec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_sec_tv, "field 'tvSec'"), R.id.item_unrefund_sec_tv, "field 'tvSec'");
        target.llRefundNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_num_ll, "field 'llRefundNum'"), R.id.item_unrefund_num_ll, "field 'llRefundNum'");
        target.tvRefundNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_num_tv, "field 'tvRefundNum'"), R.id.item_unrefund_num_tv, "field 'tvRefundNum'");
        // The ids come from several naming groups: item_unrefund_, item_order_, and plain tv_ or
        // ll_ ones such as tv_order_type. Every group is searched under the same source, so all of
        // them must exist in the one inflated layout.
        target.tvOrderType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'"), R.id.tv_order_type, "field 'tvOrderType'");
        target.llLoc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_loc_ll, "field 'llLoc'"), R.id.item_unrefund_loc_ll, "field 'llLoc'");
        target.tvLoc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_loc_tv, "field 'tvLoc'"), R.id.item_unrefund_loc_tv, "field 'tvLoc'");
        target.llCust = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_cust_ll, "field 'llCust'"), R.id.item_unrefund_cust_ll, "field 'llCust'");
        target.tvCust = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_cust_tv, "field 'tvCust'"), R.id.item_unrefund_cust_tv, "field 'tvCust'");
        target.tvModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_model_tv, "field 'tvModel'"), R.id.item_unrefund_model_tv, "field 'tvModel'");
        target.ivVip = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_vip_iv, "field 'ivVip'"), R.id.item_unrefund_vip_iv, "field 'ivVip'");
        target.tvVip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_vip_tv, "field 'tvVip'"), R.id.item_unrefund_vip_tv, "field 'tvVip'");
        target.llPhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
        // rlPhone and rlPhoneUser are bound as RelativeLayout while the other containers are
        // LinearLayout. The layout's widget types must match these casts, or castView fails for
        // that field.
        target.rlPhone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_phone_rl, "field 'rlPhone'"), R.id.item_unrefund_phone_rl, "field 'rlPhone'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_phone_tv, "field 'tvPhone'"), R.id.item_unrefund_phone_tv, "field 'tvPhone'");
        target.llPs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_ps_ll, "field 'llPs'"), R.id.item_order_ps_ll, "field 'llPs'");
        target.tvPs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_ps_tv, "field 'tvPs'"), R.id.item_order_ps_tv, "field 'tvPs'");
        target.tvMap = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_map_tv, "field 'tvMap'"), R.id.item_order_map_tv, "field 'tvMap'");
        target.tvAllMon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_money_tv, "field 'tvAllMon'"), R.id.item_unrefund_money_tv, "field 'tvAllMon'");
        target.ivAllMon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_money_note_iv, "field 'ivAllMon'"), R.id.item_unrefund_money_note_iv, "field 'ivAllMon'");
        target.tvAllKai = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_money_kai_tv, "field 'tvAllKai'"), R.id.item_unrefund_money_kai_tv, "field 'tvAllKai'");
        target.tvKai = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_kai_tv, "field 'tvKai'"), R.id.item_unrefund_kai_tv, "field 'tvKai'");
        target.tvStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_store_tv, "field 'tvStore'"), R.id.item_unrefund_store_tv, "field 'tvStore'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_time_tv, "field 'tvTime'"), R.id.item_unrefund_time_tv, "field 'tvTime'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_type_tv, "field 'tvType'"), R.id.item_unrefund_type_tv, "field 'tvType'");
        target.llOrderNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_number_ll, "field 'llOrderNumber'"), R.id.item_unrefund_number_ll, "field 'llOrderNumber'");
        target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_number_tv, "field 'tvOrderNumber'"), R.id.item_unrefund_number_tv, "field 'tvOrderNumber'");
        target.tvRefund = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_reg_tv, "field 'tvRefund'"), R.id.item_unrefund_reg_tv, "field 'tvRefund'");
        target.tvPrint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_sub_tv, "field 'tvPrint'"), R.id.item_unrefund_sub_tv, "field 'tvPrint'");
        // ryRefund, ryPro and ryActive are only located here. This binder attaches no adapter or
        // layout manager to these RecyclerViews, so they display nothing until the holder's user
        // sets them up.
        target.ryRefund = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_ry, "field 'ryRefund'"), R.id.item_unrefund_ry, "field 'ryRefund'");
        target.llHide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_hide_ll, "field 'llHide'"), R.id.item_unrefund_hide_ll, "field 'llHide'");
        target.ryPro = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_pro_ry, "field 'ryPro'"), R.id.item_unrefund_pro_ry, "field 'ryPro'");
        target.tvAllMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_all_money_tv, "field 'tvAllMoney'"), R.id.item_unrefund_all_money_tv, "field 'tvAllMoney'");
        target.llRes = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_res_ll, "field 'llRes'"), R.id.item_unrefund_res_ll, "field 'llRes'");
        target.tvRes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_res_tv, "field 'tvRes'"), R.id.item_unrefund_res_tv, "field 'tvRes'");
        target.tvSubs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_subs_tv, "field 'tvSubs'"), R.id.item_unrefund_subs_tv, "field 'tvSubs'");
        target.ryActive = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_active_ry, "field 'ryActive'"), R.id.item_active_ry, "field 'ryActive'");
        // The manjian and hongbao blocks each pair a LinearLayout container with a name TextView
        // and a value TextView. Each of the three ids per block is looked up separately, so all
        // three must be present.
        target.llManjian = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_manjian_ll, "field 'llManjian'"), R.id.item_unrefund_manjian_ll, "field 'llManjian'");
        target.tvManjianName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_manjian_name_tv, "field 'tvManjianName'"), R.id.item_unrefund_manjian_name_tv, "field 'tvManjianName'");
        target.tvManjian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_manjian_tv, "field 'tvManjian'"), R.id.item_unrefund_manjian_tv, "field 'tvManjian'");
        target.llHongBao = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_hongbao_ll, "field 'llHongBao'"), R.id.item_unrefund_hongbao_ll, "field 'llHongBao'");
        target.tvHongbaoName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_hongbao_name_tv, "field 'tvHongbaoName'"), R.id.item_unrefund_hongbao_name_tv, "field 'tvHongbaoName'");
        target.tvHongbao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_unrefund_hongbao_tv, "field 'tvHongbao'"), R.id.item_unrefund_hongbao_tv, "field 'tvHongbao'");
        // llPhoneUser, tvPhoneUser, tvNameUser and rlPhoneUser sit beside llPhone, rlPhone and
        // tvPhone. They use different ids, so the two groups are distinct views even though their
        // field names are similar.
        target.llPhoneUser = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_user, "field 'llPhoneUser'"), R.id.ll_phone_user, "field 'llPhoneUser'");
        target.tvPhoneUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_user, "field 'tvPhoneUser'"), R.id.tv_phone_user, "field 'tvPhoneUser'");
        target.tvNameUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'"), R.id.tv_name_user, "field 'tvNameUser'");
        target.rlPhoneUser = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_phone_user, "field 'rlPhoneUser'"), R.id.rl_phone_user, "field 'rlPhoneUser'");
        target.tvPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_pay_tv, "field 'tvPay'"), R.id.item_order_pay_tv, "field 'tvPay'");
        target.llPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'"), R.id.ll_pay, "field 'llPay'");
        // The unbinder returned is the one produced by super.bind, not a new one. Calling its
        // unbind therefore clears both the inherited fields and the ones assigned above in a
        // single call.
        return unbinder;
    }

    /**
     * bind casts the result of super.bind to InnerUnbinder. If the parent binder builds its
     * unbinder through this method, this override returning the subclass is what makes that cast
     * succeed. Returning the parent's unbinder type instead would make bind throw a
     * ClassCastException.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Extending the parent binder's InnerUnbinder lets one object clear both levels of fields. The
     * fully qualified name is needed because the simple name InnerUnbinder here would refer to
     * this nested class itself.
     */
    protected static class InnerUnbinder<T extends RefundNewAdapter.JustViewHolder> extends com.pribevia.work.benefitlife.crash.adapter.RefundNewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Sets each of the 49 fields assigned in bind back to null, so the holder no longer
         * references views from a layout that may be discarded. The two lists must stay in step: a
         * field added to bind but not here keeps its view after unbinding.
         */
        protected void unbind(T target) {
            // Inherited fields are cleared first, mirroring bind, which fills them first; this
            // holder's own fields are then released in the same order they were bound.
            super.unbind(target);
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
            target.tvAllMon = null;
            target.ivAllMon = null;
            target.tvAllKai = null;
            target.tvKai = null;
            target.tvStore = null;
            target.tvTime = null;
            target.tvType = null;
            target.llOrderNumber = null;
            target.tvOrderNumber = null;
            target.tvRefund = null;
            target.tvPrint = null;
            // The RecyclerView fields are nulled like the plain widgets. Any adapter the holder's
            // user attached stays on the RecyclerView itself; only the holder's reference is
            // dropped.
            target.ryRefund = null;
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
            // After this last assignment, no field set by bind still points at a view. Reading any
            // of them now yields null until bind is called again with a source view.
            target.llPay = null;
        }
    }
}
