/*
 * Shows one product order fetched by the id passed in the launching intent, and lets the user
 * submit it when its status is not 1. initData sets up the title bar, list and row spacing, then
 * queryData posts the order id along with the application's id, pid and token. The response fills
 * the header texts, mState and the shared mData list that the adapter renders. Every dismissDialog
 * call recomputes which containers show, so the empty tip, the scroll area and the bottom bar
 * follow the latest mData and mState. Submitting posts to a second endpoint and, on success,
 * returns RESULT_OK and closes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.adapter.ProductOrderAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ProductOrderBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ProductOrderRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ProductOrderDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ScanProductOrderActivity extends BaseActivity {
    View root_container;
    MultipleTitleBar mtb_title;
    View nsv_container;
    View one_container;
    TextView tv_order;
    TextView tv_state;
    View two_container;
    TextView tv_info;
    TextView tv_info1;
    View three_container;
    TextView tv_time;
    TextView tv_time1;
    TextView tv_title;
    RecyclerView rv_container;
    View bottom_container;
    TextView tv_submit;
    TextView tv_note;
    View tips_container;
    TextView tv_tips;
    /**
     * Backing list shared with ProductOrderAdapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private final List<ProductOrderBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Used both as the intent extra key read in initSetting and as the request parameter name in
     * both posts.
     */
    private final String ORDER_ID = "order_id";
    private String mOrderId;
    /**
     * Order status from the last query; 1 is treated as already submitted, which hides the bottom
     * bar and stops onClick from posting.
     */
    private int mState;

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            // Fully transparent status bar colour; initData pads the root so content clears the
            // bar.
            setStatusColor("#00000000");
            mOrderId = IntentHelper.getValue(getIntent(), ORDER_ID);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scan_product_order;
    }

    @Override
    public boolean getCancelable() {
        // Inverts the base class's value.
        return !super.getCancelable();
    }

    @Override
    public void initData() {
        // Pads by three quarters of the status bar height, e.g. a 96 px bar gives 72 px.
        ViewHelper.setPadding(
                root_container, (int) (ViewHelper.getStatusHeight() * 0.75F)
        );
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("商品订单", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        tv_tips.setText("订单去外星球了...");

        // 初始化RecyclerView
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is kept in mAdapter so updateToPage can notify it after refilling mData.
        rv_container.setAdapter(mAdapter = new ProductOrderAdapter(mContext, mData)
                .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        try {
                            super.onItemClick(v, position);
                            ProductOrderBean productOrderBean = mData.get(position);
                            // Passes the tapped bean and this class's simple name as the source; a
                            // false return means no page was opened, and the bean is logged.
                            if (!DispatchPage.dispatchPage(
                                    mContext, productOrderBean, ScanProductOrderActivity.class.getSimpleName()
                            )) Log.e(productOrderBean);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                })
        );
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Read once per decoration; getItemOffsets sets only the top offset, so every row,
            // including the first, gets this gap above it.
            private final int HEIGHT = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                try {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = HEIGHT;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        queryData();
    }

    public void onClick(View v) {
        try {
            // Only the submit view posts, and only while the order status is not 1.
            if (v == tv_submit) {
                if (1 != mState) postData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Inverts the base class's result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Re-queries on reconnect only when nothing has loaded yet and an order id exists, so
            // an already loaded page is not fetched again.
            if (mData.isEmpty() && !StringHandler.isEmpty(mOrderId)) queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Runs before the base dismissal so the visibility reflects whatever updateToPage has just
        // applied.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            boolean isSubmited = 1 == mState;
            boolean isEmpty = mData.isEmpty();
            // With no items the tip shows and the scroll area hides. The bottom bar shows only
            // when there are items and status is not 1: three items with status 0 show it, and
            // status 1 hides it.
            tips_container.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            bottom_container.setVisibility(!isSubmited && !isEmpty ? View.VISIBLE : View.GONE);
            nsv_container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateToPage(ProductOrderDataBean dataBean) {
        // A null body leaves the current header and list unchanged.
        if (null != dataBean) {
            try {
                mState = dataBean.status;
                // An order text that already contains a full-width or ASCII colon is shown as
                // sent; otherwise a label prefix is added, e.g. "A123" becomes "订单号：A123".
                String order = StringHandler.contains(
                        dataBean.order, new String[]{"：", ":"}
                ) ? dataBean.order : StringHandler.format("订单号：%s", dataBean.order);
                tv_order.setText(order);
                // Falls back to a label chosen by mState when StringHandler.defVal finds no state
                // text.
                tv_state.setText(StringHandler.defVal(dataBean.state, 1 == mState ? "已核销" : "未核销"));
                // The raw status is also kept as a tag under R.id.tag_key.
                tv_state.setTag(R.id.tag_key, dataBean.status);
                tv_info.setText(dataBean.info);
                tv_info1.setText(dataBean.info1);
                tv_time.setText(dataBean.time);
                tv_time1.setText(dataBean.time1);
                tv_title.setText(dataBean.title);
                tv_submit.setText(dataBean.submit);
                tv_note.setText(dataBean.note);
            } catch (Throwable e) {
                Log.e(e);
            }

            // Kept in a separate try so a failure while filling the header still lets the list
            // update.
            try {
                mData.clear();
                List<ProductOrderBean> items = dataBean.items;
                // A null or empty list leaves mData empty, which finishRefreshHandler then shows
                // as the empty tip.
                if (null != items && !items.isEmpty()) mData.addAll(items);
                if (null != mAdapter) mAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void queryData() {
        try {
            // Without a network the dialog is still dismissed, so the containers are redrawn for
            // the current data.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                // Tagged with mContext, which OkGo can use to cancel requests by tag; the order id
                // is added after the cast back to PostRequest.
                RequestHelper.execute(((PostRequest<ProductOrderRespBean>) OkGo.<ProductOrderRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrder.php")
                ).tag(mContext).params(
                        "id", application.getId(), new boolean[0]
                ).params(
                        "pid", application.getPid(), new boolean[0]
                ).params(
                        "token", application.getToken(), new boolean[0]
                )).params(ORDER_ID, mOrderId, new boolean[0]), new Callback<ProductOrderRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ProductOrderRespBean resp) {
                        try {
                            // A true result from statusCodeHandler closes the activity instead of
                            // showing data; dismissDialog runs afterwards in either case.
                            if (!StatusHandler.statusCodeHandler(mContext, resp))
                                updateToPage(resp.data);
                            else finish();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // Dismissing here keeps an error thrown while building the request from leaving the
            // dialog open.
            dismissDialog();
            Log.e(e);
        }
    }

    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                // Unlike the query, this post also sends the store_id read from shared
                // preferences.
                RequestHelper.execute(OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrderAC.php")
                ).tag(mContext).params(
                        "id", application.getId(), new boolean[0]
                ).params(
                        "pid", application.getPid(), new boolean[0]
                ).params(
                        "token", application.getToken(), new boolean[0]
                ).params(
                        "store_id", SharedPrefsHelper.getValue("store_id"), new boolean[0]
                ).params(ORDER_ID, mOrderId, new boolean[0]), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean resp) {
                        try {
                            dismissDialog();
                            // On an accepted response the index page is sent a switch broadcast
                            // with 0 and 2, RESULT_OK is set for the caller and the activity
                            // closes. A true result only leaves the dialog dismissed.
                            if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                                IndexActivity.sendSwitchBroadcast(0, 2);
                                showToast("核销成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
}
