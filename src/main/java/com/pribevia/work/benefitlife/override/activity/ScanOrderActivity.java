/*
 * Shows one order looked up by the id passed in the launch intent, and lets the merchant confirm
 * it with a second request. initSetting reads the order id, and initData then starts
 * queryOrderInfo, which posts the id together with the app's id, pid and token. The query response
 * fills the views and is also stored as a tag on the title bar. The overridden dismissDialog
 * checks that tag, so any path that ends the loading dialog without a stored response closes the
 * page. onViewClicked posts the same order id plus the saved store id and, on an accepted
 * response, returns RESULT_OK and finishes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.HxOrderBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.HxOrderRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * Scan code to check order
 */

public class ScanOrderActivity extends BaseActivity {

    /**
     * Filled by the view binder before initData runs and set back to null on unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;

    TextView tvOrderId;
    TextView tvOrderState;
    ImageView ivPic;
    TextView tvName;
    TextView tvTime;
    TextView tvPrice;
    TextView tvPriceBefore;
    TextView tvCount;
    TextView tvTip;
    Button btnConfirm;

    /**
     * Read once in initSetting. It is sent as order_id by both the query and the confirm request,
     * and stays null if reading the intent throws.
     */
    private String mOrderId;

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            setStatusColor(Color.WHITE);
            mOrderId = IntentHelper.getValue(getIntent(), "order_id");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, truncated to int; a 75 px status
        // bar gives 56 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("商品订单", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        // Loading starts here, so every outcome of the query ends in dismissDialog and therefore
        // in the tag check.
        queryOrderInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        LoadingDialog dialog = super.dismissDialog();
        try {
            // No order has been loaded, close the page
            if (mtb_title.getTag(R.id.tag_key) == null) {
                finish();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return dialog;
    }

    /**
     * Query order information
     */
    private void queryOrderInfo() {
        try {
            if (NetworkHelper.hasConnected()) {

                showsDialog();

                IntrepidApplication instance = IntrepidApplication.getInstance();
                // The request is tagged with mContext so it can be grouped with the other requests
                // made from this screen.
                PostRequest<HxOrderRespBean> request = OkGo.<HxOrderRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrder.php"))
                        .tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())

                        .params("order_id", mOrderId);

                RequestHelper.execute(request, new Callback<HxOrderRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(HxOrderRespBean hxOrderRespBean) {
                        try {
                            // The views are updated only when statusCodeHandler returns false; on
                            // true the tag stays unset and the page closes.
                            if (!StatusHandler.statusCodeHandler(mContext, hxOrderRespBean)) {

                                // The tag must be set before dismissDialog runs below; otherwise
                                // the page would finish even after a good response.
                                mtb_title.setTag(R.id.tag_key, hxOrderRespBean);

                                HxOrderBean hxOrder = hxOrderRespBean.data;
                                // A response with null data still sets the tag, so the page stays
                                // open with its views unfilled.
                                if (hxOrder != null) {

                                    tvName.setText(hxOrder.pro_name);
                                    tvOrderId.setText(StringHandler.format("订单号：%s", hxOrder.order_id));
                                    tvTime.setText(hxOrder.closing_date);

                                    // The currency sign is wrapped in small so it renders smaller
                                    // than the amount; price 12.5 gives
                                    // "<font><small>¥</small>12.5</font>".
                                    tvPrice.setText(Html.fromHtml("<font><small>¥</small>" + hxOrder.price + "</font>"));
                                    tvPriceBefore.setText(StringHandler.format("¥%s", hxOrder.price_y));
                                    // setPaintFlags replaces the whole flag set, so anti-aliasing
                                    // is set again alongside the strike-through.
                                    tvPriceBefore.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    tvCount.setText(StringHandler.format("x%s", hxOrder.num));

                                    ImageHelper.imageLoader(mContext, ivPic, hxOrder.pro_pic);

                                    // Only is_hx equal to 0 keeps the confirm button and tip
                                    // visible; any other value hides both.
                                    if (hxOrder.is_hx == 0) {
                                        tvOrderState.setText("未使用");
                                    } else {
                                        tvOrderState.setText("已使用");
                                        btnConfirm.setVisibility(View.GONE);
                                        tvTip.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Placed outside the try so the dialog is closed even when filling the
                        // views throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });

            } else {
                // Without a connection no request is sent, and because no tag is set,
                // dismissDialog closes the page.
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
        } catch (Throwable e) {
            // Any exception while building or sending the request is handled like a network
            // failure.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }


    /**
     * The view binder calls this method from the confirm button's listener.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        try {
            if (NetworkHelper.hasConnected()) {

                showsDialog();

                IntrepidApplication instance = IntrepidApplication.getInstance();
                // This request also sends store_id from shared preferences, which the query does
                // not.
                PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrderAC.php"))
                        .tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())

                        .params("store_id", SharedPrefsHelper.getValue("store_id"))

                        .params("order_id", mOrderId);

                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean respBean) {
                        try {
                            // By this point the query has already set the tag, so dismissing here
                            // does not close the page on its own.
                            dismissDialog();

                            // The success steps run only when statusCodeHandler returns false;
                            // otherwise the page stays open so the merchant can retry.
                            if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                showToast("核销成功");
                                // The result is set before finish so that the launching screen
                                // receives RESULT_OK.
                                setResult(Activity.RESULT_OK);
                                IndexActivity.sendSwitchBroadcast(0, 2);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            } else {
                // Offline, the dialog is closed; because an order was loaded, the page stays open.
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        // The layout must contain every id the view binder requires, or bind throws.
        return R.layout.activity_scan_order;
    }
}
