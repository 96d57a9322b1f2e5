/*
 * Shows a supermarket self-pickup order, loaded by an order id taken from the intent, and lets the
 * merchant confirm the pickup. initData prepares the views and the list adapter, then starts
 * postVerifyOrder. When that request succeeds, it fills the text fields and mList and stores the
 * response as a tag on mtb_title. dismissDialog is overridden to close the screen whenever that
 * tag is still missing, so any failed or skipped load ends the page. onViewClicked sends the
 * confirm request for the same mOrderId and, on success, reports RESULT_OK and finishes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.adapter.ScanOrderSelfAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VerifyOrderBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.VerifyOrderRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VerifyOrderDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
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

import java.util.ArrayList;
import java.util.List;

public class ScanOrderSelfActivity extends BaseActivity {

    View root_container;
    MultipleTitleBar mtb_title;

    TextView tvOrderId;
    TextView tvOrderState;
    TextView tvNum;
    ImageView ivDetail;
    TextView tvSale;
    TextView tvRed;
    TextView tvPay;
    RelativeLayout rlRed;
    RelativeLayout rlPay;
    RecyclerView recyclerView;
    TextView tvTip;
    Button btnConfirm;

    /**
     * Read from the intent extra "order_id" and defaults to an empty string; the load and confirm
     * requests both send it.
     */
    private String mOrderId;
    /**
     * Starts false, so the red-packet and payment rows begin in whatever visibility the layout
     * gives them until the first tap.
     */
    private boolean isExpand;
    private ScanOrderSelfAdapter mAdapter;
    /**
     * The adapter receives this list, and responses clear and refill it in place rather than
     * replacing it.
     */
    private List<VerifyOrderBean> mList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        // The status bar color is set while the content layout id is being requested.
        setStatusColor(Color.WHITE);
        return R.layout.activity_scan_order_self;
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status bar height, truncated by the int cast; a
        // height of 25 gives 18.75, which becomes 18.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("商超自提核单", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        mOrderId = IntentHelper.getValue(getIntent(), "order_id", "");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list scrolls together with its surrounding content
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ScanOrderSelfAdapter(R.layout.item_order_self, mList);
        recyclerView.setAdapter(mAdapter);

        // The load starts before the expand listener is attached; the listener does not depend on
        // its result.
        postVerifyOrder(mOrderId);
        // Each tap flips isExpand and switches both rows and the arrow icon between the expanded
        // and collapsed states.
        ivDetail.setOnClickListener(v -> {
            if (!isExpand) {
                rlPay.setVisibility(View.VISIBLE);
                rlRed.setVisibility(View.VISIBLE);
                ivDetail.setImageResource(R.mipmap.arrow_up_order);
                isExpand = true;
            } else {
                rlPay.setVisibility(View.GONE);
                rlRed.setVisibility(View.GONE);
                ivDetail.setImageResource(R.mipmap.arrow_down_order);
                isExpand = false;
            }
        });
    }

    @Override
    public LoadingDialog dismissDialog() {
        // dismissDialog runs after every request outcome, so this check decides after each one
        // whether the page stays open.
        LoadingDialog dialog = super.dismissDialog();
        try {
            // Close the page if the order details were never loaded
            Object obj = mtb_title.getTag(R.id.tag_key);
            // The tag is set only after a successful load, so before that point every dismissal
            // closes the screen.
            if (obj == null) {
                finish();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return dialog;
    }

    /**
     * Fetches the order details for order_id, fills the views and list, and always ends by calling
     * dismissDialog.
     */
    private void postVerifyOrder(String order_id) {
        try {
            boolean isConnected = NetworkHelper.hasConnected();
            // When offline, dismissDialog closes the page because nothing has been loaded yet.
            if (!isConnected) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            //发起请求
            String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrderBySuper.php");
            // The request is tagged with the context so that OkGo can identify it by that tag.
            PostRequest<VerifyOrderRespBean> request = OkGo.<VerifyOrderRespBean>post(url).tag(mContext);
            IntrepidApplication instance = IntrepidApplication.getInstance();
            request.params("id", instance.getId());
            request.params("token", instance.getToken());
            request.params("order_id", order_id);
            Callback<VerifyOrderRespBean, Throwable> callback = new Callback<VerifyOrderRespBean, Throwable>() {
                @Override
                public void onSuccessful(VerifyOrderRespBean data) {
                    try {
                        // A false return is treated as a normal response; on true, nothing is
                        // shown, and dismissDialog below closes the page.
                        if (!StatusHandler.statusCodeHandler(mContext, data)) {
                            // The tag is set before the null check on data, so a response without
                            // data still counts as loaded and keeps the page open.
                            mtb_title.setTag(R.id.tag_key, data);
                            VerifyOrderDataBean bean = data.data;
                            if (bean != null) {
                                tvOrderId.setText("订单号："+bean.order_id);
                                // Only the exact string "0" counts as not picked up; any other
                                // value, including null, shows the picked-up state and hides the
                                // confirm button and tip.
                                if ("0".equals(bean.is_hx)) {
                                    tvOrderState.setText("未自提");
                                } else {
                                    tvOrderState.setText("已自提");
                                    btnConfirm.setVisibility(View.GONE);
                                    tvTip.setVisibility(View.GONE);
                                }
                                tvNum.setText(bean.goods_num);
                                // The amounts are shown as received, with no arithmetic; a total
                                // of 100, a discount of 10 and a payment of 90 appear as "¥100",
                                // "-¥10" and "¥90".
                                tvSale.setText("¥"+bean.total_price);
                                tvRed.setText("-¥"+bean.ddlj_money);
                                tvPay.setText("¥"+bean.pay_price);

                                List<VerifyOrderBean> list = bean.goods_info;
                                // A null or empty goods list leaves the previous items in place
                                // rather than clearing the list.
                                if (list != null && !list.isEmpty()) {
                                    mList.clear();
                                    mList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // This call sits outside the try, so it still runs when filling the views
                    // throws.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable data) {
                    // For the first load this also closes the page, because the tag was never set.
                    showToast(StringHelper.getNetworkString());
                    Log.e(data);
                    dismissDialog();
                }
            };
            RequestHelper.execute(request, callback);
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Bound to the confirm button's clicks through the view binder; it marks the order as picked
     * up on the server.
     */
    public void onViewClicked() {
        try {
            boolean isConnected = NetworkHelper.hasConnected();
            if (!isConnected) {
                showToast(StringHelper.getNetworkString());
                // If the details were never loaded, this dismissal also closes the page.
                dismissDialog();
                return;
            }
            showsDialog();
            //发起请求
            String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrderAC.php");
            PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(url).tag(mContext);
            IntrepidApplication instance = IntrepidApplication.getInstance();
            request.params("id", instance.getId());
            request.params("pid", instance.getPid());
            request.params("token", instance.getToken());
            // store_id comes from shared preferences rather than from the loaded order.
            request.params("store_id", SharedPrefsHelper.getValue("store_id"));
            // Sends the id from the intent, not the order_id returned by the load request.
            request.params("order_id", mOrderId);
            Callback<BaseRespBean, Throwable> callback = new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean data) {
                    try {
                        // The dialog is dismissed before the status check; because the tag was
                        // already set by the load, the page stays open on an error status.
                        dismissDialog();
                        if (StatusHandler.statusCodeHandler(mContext, data)) {
                            return;
                        }
                        showToast("核销成功");
                        // The result is set and the broadcast is sent before finish, so the caller
                        // receives RESULT_OK.
                        setResult(RESULT_OK);
                        IndexActivity.sendSwitchBroadcast(0, 2);
                        finish();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable data) {
                    // A network failure leaves the page open for a retry, provided the details
                    // were loaded earlier.
                    showToast(StringHelper.getNetworkString());
                    Log.e(data);
                    dismissDialog();
                }
            };
            RequestHelper.execute(request, callback);
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

}
