/*
 * Shows a delivery-range screen where the user either picks one recommended range from a
 * five-column grid or types a custom distance in kilometres, and then submits the choice. initData
 * wires the views, switches to the recommended mode and calls onRefresh, which posts mType to the
 * range query endpoint. updateRangeInfo then fills mData, the texts and the chosen ids from the
 * reply. onClick switches modes through mCustomStatus and steps the number with the plus and minus
 * buttons. On submit, postRangeInfo sends the shared state back and closes the screen when the
 * reply passes. dismissDialog also ends any running refresh or load-more on srl_container.
 */
package com.pribevia.work.benefitlife.override.activity;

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

public class GoodsDeliveryAreaActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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

    private Adapter mAdapter;

    /**
     * The adapter is given this same list, so clearing or filling it and then calling
     * notifyDataSetChanged is how the grid gets updated.
     */
    private final List<RangeItemBean> mData = new ArrayList<>();

    /**
     * Taken from the query reply and sent back unchanged with the submit request.
     */
    private String mSendId;
    private String mCustomNumber;
    /**
     * 0 means recommended mode and 1 means custom mode; it is set by the tv_one and tv_two clicks
     * and by the reply's isCustom.
     */
    private int mCustomStatus;

    /**
     * itemId of the selected grid item; it comes from the reply or from a tap, and is sent on
     * submit even in custom mode.
     */
    private int mRecommendId;
    /**
     * -1 means no upper bound in updateNumber; nothing in this class assigns another value.
     */
    private int MAX_VALUE = -1;

    /**
     * Defaults to 1 and may be replaced by the intent's "type" extra; it is sent with both
     * requests.
     */
    private int mType = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_goods_delivery_area;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);

            final String type = IntentHelper.getValue(getIntent(), "type");
            // mType is passed as the fallback argument, and any exception is logged, leaving mType
            // at its previous value.
            mType = NumberHelper.getInteger(type, mType);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {

        // Three quarters of the status bar height, so a 24px bar gives 18px of padding.
        ViewHelper.setPadding(root_container, (int)(ViewHelper.getStatusHeight() * .75F));

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("选择配送区域", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv_container.setAdapter(mAdapter = new OrderDeliveryRangeAdapter(mContext, mData));
        rv_container.addItemDecoration(new GridDividerItemDecoration((int)ResourcesHelper.getDimension(R.dimen.dp_6), Color.TRANSPARENT));

        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int pos) {
                try {
                    super.onItemClick(view, pos);

                    final RangeItemBean bean = mData.get(pos);
                    // Compares by identity, so only the tapped item keeps select 1 and the grid
                    // behaves as single-choice.
                    for (RangeItemBean item : mData) {
                        if (bean != item) item.select = 0;
                    }

                    bean.select = 1;

                    mRecommendId = bean.itemId;

                    mAdapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // Runs the tv_one branch of onClick so the screen opens in recommended mode.
        tv_one.callOnClick();

        // Overrides the setRefreshType(1) that the tv_one branch just applied, so pull-to-refresh
        // stays off until updateRangeInfo turns it on after the first reply.
        setRefreshType(0);
        onRefresh(srl_container);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
            case R.id.iv_reduce: {
                // updateNumber returns false both for an out-of-range step and for a caught
                // failure.
                if (!updateNumber(view)) showToast("请设置正确的配送距离");
                break;
            }

            case R.id.submit: {
                final Editable editable = tv_number.getText();
                // An empty field is rejected before any value is read.
                if (null == editable || 0 >= editable.length()) {
                    showToast("请设置正确的配送距离");
                } else {
                    mCustomNumber = StringHandler.defVal(editable, 0);
                    // The numeric check applies only in custom mode; in recommended mode the
                    // number is still stored and sent.
                    if (1 == mCustomStatus && !NumberHelper.verify(mCustomNumber, 0)) {
                        showToast("请输入正确的配送范围");
                    } else {
                        postRangeInfo();
                    }
                }
                break;
            }

            case R.id.tv_one: {
                // Recommended mode allows pull-to-refresh but not load-more.
                setRefreshType(1);
                mCustomStatus = 0;
                tv_one.setSelected(true);
                tv_two.setSelected(false);
                rv_container.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.tv_two: {
                // Custom mode turns off both refresh gestures and hides the grid.
                setRefreshType(0);
                mCustomStatus = 1;
                tv_unit.setText("公里");
                tv_one.setSelected(false);
                tv_two.setSelected(true);
                rv_container.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Refetches after the connection returns only if nothing has been loaded yet.
            if (mData.isEmpty()) onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T t) {
        try {
            super.onValidState(t);
            // Refetches unconditionally and returns 1 whatever the base class returned.
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // There is no paging, so refresh and load-more both rerun the same query, and its reply
        // replaces the whole list.
        queryRangeInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Each request exit path calls dismissDialog, so this also stops the pull indicator in
        // every case.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 0 disables both gestures, 1 enables refresh only, and 2 or more enables refresh and
     * load-more; for example, 1 sets refresh true and load-more false.
     */
    private void setRefreshType(int type) {
        if (null != srl_container) {
            srl_container.setEnableRefresh(1 <= type);
            srl_container.setEnableLoadMore(2 <= type);
        }
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private boolean updateNumber(View view) {
        try {
            if (null != view && null != tv_number) {
                final int operator = R.id.iv_add == view.getId()
                        ? 1
                        : -1;

                // With the text "3", add gives 4; with "1", reduce gives 0, which fails the check
                // below, so the text stays as it was. 1 is passed as the fallback value for the
                // parse.
                final int count = operator + NumberHelper.getInteger(tv_number.getText(), 1);
                if (1 > count || (-1 != MAX_VALUE && count > MAX_VALUE)) return false;
                tv_number.setText(String.valueOf(count));

                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return false;
    }

    private void updateRangeInfo(RangeRespBean bean) {
        try {
            if (null != bean) {
                final RangeDataBean data = bean.data;
                if (null != data) {
                    mSendId = data.sendId;

                    try {
                        mCustomStatus = data.isCustom;
                        if (0 != mCustomStatus) {
                            // Runs the tv_two branch of onClick, which updates the mode's UI and
                            // sets mCustomStatus to 1. When isCustom is 0, the mode chosen in
                            // initData is kept.
                            tv_two.callOnClick();
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                    // The stored value equals the shown text, so submitting an untouched field
                    // resends the server's custom value.
                    tv_number.setText(mCustomNumber = StringHandler.defVal(data.custom, 0));

                    mtb_title.setTitle(data.pageTitle);
                    tv_name.setText(data.title);
                    tv_describe.setText(data.subTitle);
                    tv_one.setText("推荐范围");
                    tv_two.setText("自定义范围");

                    mData.clear();
                    final List<RangeItemBean> items = data.items;
                    if (null != items && !items.isEmpty()) {
                        for (RangeItemBean item : items) {
                            mData.add(item);
                            // If several items are flagged as selected, the last one wins
                            // mRecommendId.
                            if (0 != item.select) mRecommendId = item.itemId;
                        }
                    }

                    //noinspection ConstantConditions
                    if (null != mAdapter) mAdapter.notifyDataSetChanged();

                    // Turns pull-to-refresh on again in either mode, once data has arrived.
                    srl_container.setEnableRefresh(true);

                    ll_container.setVisibility(View.VISIBLE);
                    bottom_container.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryRangeInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The blocking dialog appears only on the first load; later refreshes rely on the
                // pull indicator instead.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                final PostRequest parameters = OkGo.<RangeRespBean> post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendRage.php")).tag(mContext)
                        .params("type", mType);

                RequestHelper.execute(parameters, new Callback<RangeRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(RangeRespBean bean) {
                        try {
                            // A false result from the handler means the reply is applied. Code
                            // 90001 shows a modal dialog whose confirm button closes the screen,
                            // and any other handled code just shows its message.
                            if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                updateRangeInfo(bean);
                            } else if (90001 == bean.code) {
                                TipsHelper.showOnlyDialog(mContext, "温馨提示", bean.msg, "确认", new DialogCallback.SimpleDialogCallback() {
                                    @Override
                                    public void onClick(int which, Object... object) {
                                        super.onClick(which, object);
                                        finish();
                                    }
                                });
                            } else {
                                showToast(bean.msg);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Runs after every success outcome, including caught exceptions, so the
                        // dialog and the refresh never stay open.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        dismissDialog();
                    }
                });

            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    private void postRangeInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Unlike the query, submit always shows the dialog, because the user is waiting on
                // the result.
                showsDialog();

                final PostRequest parameters = OkGo.<BaseRespBean> post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendRageSet.php")).tag(mContext)
                        .params("sendId", mSendId)
                        .params("isCustom", mCustomStatus)
                        .params("custom", mCustomNumber)
                        .params("recommendId", mRecommendId)
                        .params("type", mType);

                RequestHelper.execute(parameters, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            // On a false result the server message is shown and the screen closes;
                            // otherwise the screen stays open for another attempt.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast(bean.msg);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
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
