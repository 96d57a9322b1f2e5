/*
 * Screen for choosing a delivery range, either one preset from a five-column grid or a custom
 * distance typed or stepped in the number field. initData wires the views, selects the preset tab
 * and starts queryRangeInfo, whose reply fills the grid, texts and saved ids through
 * updateRangeInfo. The fields mCustomStatus, mRecommendId, mCustomNumber and mSendId carry the
 * choice from the tab buttons, grid taps and number field to the submit branch of onClick. On
 * submit, type 3 returns the distance to the caller as an activity result, while other types post
 * it through postRangeInfo and close on success. Every request path ends in dismissDialog, which
 * also stops the refresh animations.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.OrderDeliveryRangeAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.RangeItemBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.RangeRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RangeDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.GridDividerItemDecoration;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderDeliveryRangeActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Assigned by OrderDeliveryRangeActivity$$ViewBinder from the layout by id, which is why they
     * are package-private; they are null again after unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    AppCompatTextView tv_name;
    AppCompatTextView tv_describe;
    AppCompatTextView tv_one;
    AppCompatTextView tv_two;
    AppCompatEditText tv_number;
    AppCompatTextView tv_unit;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    View ll_container;
    View bottom_container;

    /**
     * Backing list for the grid; it is cleared and refilled in place, never replaced, so the
     * reference passed to the adapter stays the same object.
     */
    private final List<RangeItemBean> mData = new ArrayList<>();
    /**
     * Upper bound for the stepped distance, where -1 means no bound; nothing here changes it, so
     * only the lower bound of 1 applies.
     */
    private int MAX_VALUE = -1;
    private Adapter mAdapter;

    /**
     * Request type from the launching intent; the value 3 switches both the query endpoint and the
     * submit path.
     */
    private int mType = 1;
    private String mSendId;
    /**
     * 0 while the preset tab is chosen and 1 for the custom tab; updateRangeInfo may first set it
     * to the server's isCustom value.
     */
    private int mCustomStatus;
    private String mCustomNumber;
    /**
     * itemId of the selected preset, sent as recommendId and, for type 3, returned as the
     * distance.
     */
    private int mRecommendId;

    @Override
    public void initSetting() {
        super.initSetting();
        // The initial mType of 1 is passed to getInteger as the fallback for the intent extra.
        mType = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "order_delivery_type"), mType);
    }

    @Override
    public int getContentViewId() {
        // The status bar is made transparent; initData then pads root_container so the content
        // sits below it.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_order_delivery_range;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, e.g. a 96 px bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("配送范围设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        {// 刷新
            srl_container.setOnRefreshListener(this);
            srl_container.setOnLoadMoreListener(this);
        }
        {
            rv_container.setLayoutManager(new GridLayoutManager(mContext, 5));
            rv_container.setAdapter(mAdapter = new OrderDeliveryRangeAdapter(mContext, mData));
            // 设置分割线
            rv_container.addItemDecoration(new GridDividerItemDecoration((int) ResourcesHelper.getDimension(R.dimen.dp_6), Color.TRANSPARENT));
            // item 事件监听
            mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        super.onItemClick(view, position);
                        // Keeps a single selection: the tapped item gets select 1 and every other
                        // item 0, and its itemId becomes the recommendId. For example, tapping
                        // position 2 of five items clears positions 0, 1, 3 and 4, so the whole
                        // grid is redrawn.
                        RangeItemBean itemBean = mData.get(position);
                        for (RangeItemBean bean : mData) {
                            if (bean != itemBean)
                                bean.select = 0;
                        }
                        itemBean.select = 1;
                        mRecommendId = itemBean.itemId;
                        mAdapter.notifyDataSetChanged();
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            });

        }

        // Runs the preset branch of onClick to set the starting state: mCustomStatus 0, tv_one
        // selected and the grid visible.
        tv_one.callOnClick();

        // Overrides the refresh enabling that the tv_one click just did, so pull-to-refresh stays
        // off until the first reply arrives; updateRangeInfo turns it back on.
        setRefreshType(0);
        // 初始首次刷新
        onRefresh(srl_container);

    }

    /**
     * Shared click handler for the five views the binder attached listeners to, dispatched by id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // Preset mode allows pull-to-refresh but not load-more; custom mode below disables
                // both.
                setRefreshType(1);

                mCustomStatus = 0;

                tv_one.setSelected(true);
                tv_two.setSelected(false);
                rv_container.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_two:
                setRefreshType(0);

                mCustomStatus = 1;

                tv_unit.setText("公里");
                tv_one.setSelected(false);
                tv_two.setSelected(true);
                rv_container.setVisibility(View.GONE);
                break;
            case R.id.iv_reduce:
            case R.id.iv_add: {
                // Toasts when the step would go below 1 or above MAX_VALUE, or when the field is
                // unavailable; the field keeps its value in that case.
                if (!updateNumber(view)) {
                    showToast("请设置正确的配送距离");
                }
            }
            break;
            case R.id.tv_submit: {
                Editable editable = tv_number.getText();
                // An empty number field blocks submit in both modes; in preset mode the number is
                // still sent as custom when posting.
                if (editable == null || editable.length() <= 0) {
                    showToast("请设置正确的配送距离");
                    break;
                }
                mCustomNumber = StringHandler.defVal(editable, 0);
                // NumberHelper.verify gates only custom mode; in preset mode the distance comes
                // from mRecommendId instead.
                if (1 == mCustomStatus && !NumberHelper.verify(mCustomNumber, 0)) {
                    showToast("请输入正确的配送范围");
                    break;
                }
                // Type 3 returns a result instead of saving: the "distance" extra holds the typed
                // number in custom mode, or the preset's itemId as a string (itemId 5 gives "5"),
                // and the activity closes with RESULT_OK.
                if (3 == mType) {
                    Intent intent = new Intent();
                    if (1 == mCustomStatus) {
                        intent.putExtra("distance", mCustomNumber);
                    } else {
                        intent.putExtra("distance", mRecommendId + "");
                    }
                    this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    postRangeInfo();
                }
            }
            break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryRangeInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more only reruns the full query; setRefreshType is never passed 2 here, so
        // load-more stays disabled anyway.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path calls dismissDialog when it ends, so the refresh header and footer
        // are stopped here as well, whether or not a dialog was showing.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 0 disables both gestures, 1 enables pull-to-refresh only, and 2 or more also enables
     * load-more; the null check covers calls made before binding or after unbind.
     */
    private void setRefreshType(int refreshType) {
        if (srl_container != null) {
            srl_container.setEnableRefresh(1 <= refreshType);
            srl_container.setEnableLoadMore(2 <= refreshType);
        }
    }

    private void finishRefreshHandler() {
        // Both finish calls are made because either gesture may be running; any failure is only
        // logged.
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private boolean updateNumber(View view) {
        boolean result = false;
        try {
            if (view == null || tv_number == null) {
                return result;
            }
            // The step is +1 for iv_add and -1 for any other view, added to the field's current
            // integer with 1 passed as the fallback. Example: a field of 3 with iv_reduce gives 2;
            // a field of 1 with iv_reduce gives 0, which is rejected, so the method returns false.
            int temp = 1;
            if (R.id.iv_add != view.getId()) {
                temp = -1;
            }
            temp += NumberHelper.getInteger(tv_number.getText(), 1);
            if (1 <= temp && (-1 == MAX_VALUE || temp <= MAX_VALUE)) {
                // 更新当前数量
                tv_number.setText(String.valueOf(temp));
                result = true;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return result;
    }

    private void updateRangeInfo(RangeRespBean respBean) {
        try {
            // A null reply or null data returns without filling or revealing the form.
            if (respBean == null) {
                return;
            }
            RangeDataBean dataBean = respBean.data;
            if (dataBean == null) {
                return;
            }
            mSendId = dataBean.sendId;
            try {
                // isCustom is stored first; a nonzero value then clicks tv_two, which sets
                // mCustomStatus to 1 and hides the grid. A zero value leaves the tabs as they are.
                mCustomStatus = dataBean.isCustom;
                if (0 != mCustomStatus) {
                    tv_two.callOnClick();
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            // The saved custom distance both fills the field and becomes mCustomNumber, so
            // submitting without edits resends it.
            tv_number.setText(mCustomNumber = StringHandler.defVal(dataBean.custom, 0));
            mtb_title.setTitle(dataBean.pageTitle);
            tv_name.setText(dataBean.title);
            tv_describe.setText(dataBean.subTitle);
            tv_one.setText("推荐范围");
            tv_two.setText("自定义范围");
            {
                // Cleared first so a repeated query replaces the items instead of appending. If
                // several items arrive with a nonzero select, the last one sets mRecommendId; if
                // none do, the previous mRecommendId is kept.
                mData.clear();
                List<RangeItemBean> list = dataBean.items;
                if (list != null && !list.isEmpty()) {
                    for (RangeItemBean itemBean : list) {
                        mData.add(itemBean);
                        if (0 != itemBean.select) {
                            mRecommendId = itemBean.itemId;
                        }
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Re-enables pull-to-refresh even when the tv_two click above just disabled it, then
            // reveals the form now that data has arrived.
            srl_container.setEnableRefresh(true);
            ll_container.setVisibility(View.VISIBLE);
            bottom_container.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryRangeInfo() {
        try {
            // Without a connection it toasts and calls dismissDialog, so a pulled refresh header
            // does not keep spinning.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            // The blocking dialog appears only on the first load, while the grid is empty; later
            // pulls show only the refresh header.
            if (mData.isEmpty()) {
                showsDialog();
            }

            PostRequest request;
            // Type 3 queries a different server helper and path; every other type uses the default
            // endpoint.
            if (3 != mType) {
                String server = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendRage.php");
                request = OkGo.post(server);
            } else {
                String server = ServerHelperP1.buildServer("/shopplus/hotgoods/sendRange");
                request = OkGo.post(server);
            }
            {
                request.tag(mContext)
                        .params("type", mType);
            }
            RequestHelper.execute(request, new Callback<RangeRespBean, Throwable>() {
                @Override
                public void onSuccessful(RangeRespBean respBean) {
                    try {
                        // A false return from statusCodeHideHandler is treated as success. Code
                        // 90001 shows a dialog whose confirm button closes the activity, and any
                        // other code shows the server message.
                        if (!StatusHandler.statusCodeHideHandler(mContext, respBean)) {
                            updateRangeInfo(respBean);
                        } else if (90001 == respBean.code) {
                            TipsHelper.showOnlyDialog(mContext, "温馨提示", respBean.msg, "确认", new DialogCallback.SimpleDialogCallback() {
                                @Override
                                public void onClick(int index, Object... params) {
                                    super.onClick(index, params);
                                    finish();
                                }
                            });
                        } else {
                            showToast(respBean.msg);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    // Runs after every outcome, including caught exceptions, so the dialog and the
                    // refresh animations always stop.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Saves the chosen range for types other than 3. All of mSendId, mCustomStatus, mCustomNumber
     * and mRecommendId are sent whichever mode is chosen, and isCustom tells the server which one
     * applies.
     */
    private void postRangeInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            String server = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendRageSet.php");
            RequestHelper.execute(OkGo.post(server)
                            .tag(mContext)
                            .params("sendId", mSendId)
                            .params("isCustom", mCustomStatus)
                            .params("custom", mCustomNumber)
                            .params("recommendId", mRecommendId)
                            .params("type", mType),
                    new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean respBean) {
                            try {
                                // On a success status the server's message is toasted and the
                                // screen closes; otherwise the screen stays open.
                                if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                    showToast(respBean.msg);
                                    finish();
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e.toString());
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

}
