/*
 * Loads a merchant's order/delivery settings from ProManage.php, fills the header views and a list
 * of toggle rows, and posts toggle changes to ProManageSet.php, both requests sending the type
 * read from the intent in initSetting. initData attaches the adapter and starts the first load.
 * Pull-to-refresh and load-more re-run the same query, and so do reconnect and onValidState while
 * the list is empty. A row toggle arrives through callback(int, Integer), which derives the
 * sendOpen and storeOpen flags from the list before posting. Every request path ends in
 * dismissDialog, which stops the refresh animations and resets the empty-state views.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.OrderDeliveryAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.ManageSecondBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ManageRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ManageDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.AnyCallback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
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
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 点单／外送
 */
public class OrderDeliveryActivity extends BaseActivity implements OCallback<View, Object>, AnyCallback<Integer>, OnRefreshLoadMoreListener {
    /**
     * Intent extra holding the type; initSetting falls back to the "from" extra when this one does
     * not start with digits.
     */
    public static final String ORDER_DELIVERY_TYPE = "order_delivery_type";
    View root_container;
    MultipleTitleBar mtb_title;
    AppCompatTextView tv_tips;
    AppCompatTextView tv_one;
    AppCompatTextView tv_name;
    AppCompatTextView tv_describe;
    AppCompatImageView iv_more;
    AppCompatTextView tv_submit;
    AppCompatTextView tv_two;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    LinearLayout ll_more;
    /**
     * Flag sent as sendOpen, recomputed from the list on each toggle; keeps its previous value
     * (initially 0) if no row has that savekey.
     */
    private int mSendType;
    private int mStoreType;

    /**
     * The adapter receives this same list instance, so it is cleared and refilled in place and the
     * adapter is only notified, never given a new list.
     */
    private final List<ManageSecondBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Sent as the "type" parameter with both requests; defaults to 1 when the intent supplies
     * nothing usable.
     */
    private int mType = 1;

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            Intent intent = getIntent();
            String value = IntentHelper.getValue(intent, ORDER_DELIVERY_TYPE);
            // The pattern only requires leading digits, so "12a" keeps the main extra, while "abc"
            // switches to "from". A missing main extra makes matcher throw NullPointerException,
            // which is caught below and leaves mType at 1.
            mType = NumberHelper.getInteger(false == Pattern.compile("^\\d+").matcher(value).find()
                    ? IntentHelper.getValue(intent, "from") : value, mType);
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_order_delivery;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, e.g. a 96 px status bar gives 72
        // px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("点单／外送", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new OrderDeliveryAdapter(mContext, mData));
        // First load; showsDialog runs because mData is still empty.
        onRefresh(srl_container);
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Reloads only when nothing is loaded yet, so regaining a connection does not re-query
            // a filled list.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable cause) {
            Log.e(cause);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T state) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable cause) {
            Log.e(cause);
        }
        return super.onValidState(state);
    }

    @Override
    public int callback(View view, Object obj) {
        // Only child_container clicks that carry a ParameterBean dispatch to another page; the
        // return value is 1 either way.
        if (view.getId() == R.id.child_container && obj instanceof ParameterBean) {
            ParameterBean item = (ParameterBean) obj;
            DispatchPage.dispatchPage(mContext, item, OrderDeliveryActivity.class.getCanonicalName());
        }
        return 1;
    }

    @Override
    public int callback(int position, Integer output) {
        // An output of 1 marks a toggle. Both flags are rebuilt from every row, with only the
        // tapped row inverted; e.g. rows [sendOpen isOpen=1, storeOpen isOpen=0] and position 1
        // give mSendType=1 and mStoreType=1. The rows' own isOpen is not changed here; that
        // happens only after the server accepts the change.
        if (null != output && 1 == output && !mData.isEmpty()) {
            for (int i = 0, j = mData.size(); i < j; i++) {
                ManageSecondBean item = mData.get(i);
                if (StringHandler.equals("sendOpen", item.savekey)) {
                    // the tapped item is toggled, the others keep their current state
                    int isOpen = item.isOpen;
                    if (i == position) {
                        isOpen = isOpen != 0 ? 0 : 1;
                    }
                    mSendType = isOpen;
                } else if (StringHandler.equals("storeOpen", item.savekey)) {
                    int isOpen = item.isOpen;
                    if (i == position) {
                        isOpen = isOpen != 0 ? 0 : 1;
                    }
                    mStoreType = isOpen;
                }
                Log.e(position, item);
            }
            postManageInfo(position);
        }
        return 1;
    }

    /**
     * Reached from the three views wired by the binder. Their tags are set in updateManageInfo;
     * tv_submit carries the ManageDataBean, so it dispatches only when that object is a
     * ParameterBean.
     */
    public void onClick(View view) {
        try {
            // 获取View对应的id
            int id = view.getId();
            if (id == R.id.iv_more || id == R.id.tv_describe || id == R.id.tv_submit) {
                Object tag = view.getTag(R.id.tag_key);
                if (tag instanceof ParameterBean) {
                    DispatchPage.dispatchPage(mContext, (ParameterBean) tag, OrderDeliveryActivity.class.getCanonicalName());
                }
            }
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        queryManageInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // There is no paging: load-more reloads the whole settings list.
        onRefresh(refreshlayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        try {
            // 关闭下拉刷新
            finishRefreshHandler();
            showOrHideView();
        } catch (Throwable cause) {
            Log.e(cause);
        }
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }


    /**
     * An optional first argument replaces the default tip text. The tip shows only when mData is
     * empty, and the list container is shown otherwise.
     */
    private void showOrHideView(String... tips) {
        try {
            boolean isEmpty = mData.isEmpty();
            if (null != tips && tips.length > 0) {
                tv_tips.setText(tips[0]);
            } else {
                tv_tips.setText("暂无点单／外送信息");
            }
            tv_tips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            srl_container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    /**
     * Fills the header views and replaces mData with the server's second list. The adapter is
     * notified only when that list is non-empty.
     */
    private void updateManageInfo(final ManageRespBean item) {
        try {
            tv_two.setText("开启点单／外送");
            ManageDataBean data = item.data;
            tv_one.setText(data.firstName);
            tv_name.setText(data.title);
            tv_describe.setText(data.subTitle);
            // These tags are what onClick passes to DispatchPage.
            tv_describe.setTag(R.id.tag_key, data.manageShow);
            iv_more.setTag(R.id.tag_key, data.manageShow);
            tv_submit.setTag(R.id.tag_key, data);
            tv_submit.setText(data.butName);
            mData.clear();
            List<ManageSecondBean> list = data.second;
            if (null != list && !list.isEmpty()) {
                mData.addAll(list);
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    /**
     * 查询点单和外送
     */
    private void queryManageInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The blocking dialog appears only for the first load; later refreshes rely on the
                // refresh layout's own indicator.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                // Tagging with mContext groups the request under the activity, so OkGo can cancel
                // it by that tag.
                PostRequest post = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/ProManage.php"))
                        .tag(mContext)
                        .params("type", mType);
                RequestHelper.execute(post, new com.pribevia.work.benefitlife.override.callback.Callback<ManageRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(final ManageRespBean item) {
                                try {
                                    // A true result sends the response to the error branches;
                                    // false treats it as valid data.
                                    if (StatusHandler.statusCodeHideHandler(mContext, item)) {
                                        if (90001 == item.code) {
                                            // Code 90001 shows a one-button dialog, and its
                                            // confirm closes this activity.
                                            TipsHelper.showOnlyDialog(mContext, "温馨提示", item.msg, "确认", new DialogCallback.SimpleDialogCallback() {
                                                @Override
                                                public void onClick(int type, Object... any) {
                                                    try {
                                                        super.onClick(type, any);
                                                        finish();
                                                    } catch (Throwable cause) {
                                                        Log.e(cause);
                                                    }
                                                }
                                            });
                                        } else {
                                            showOrHideView(item.msg);
                                        }
                                    } else {
                                        updateManageInfo(item);
                                    }
                                } catch (Throwable cause) {
                                    Log.e(cause);
                                }

                                // Runs on every success outcome, including errors reported by the
                                // server.
                                dismissDialog();

                                try {
                                    // Runs after dismissDialog, which shows tv_tips when the list
                                    // is empty; for 90001 the tip is hidden again so that only the
                                    // dialog is visible.
                                    if (90001 == item.code && null != tv_tips) {
                                        tv_tips.setVisibility(View.GONE);
                                    }
                                } catch (Throwable cause) {
                                    Log.e(cause);
                                }
                            }

                            @Override
                            public void onFailure(Throwable cause) {
                                Log.e(cause);

                                dismissDialog();
                            }
                        }
                );
            }
        } catch (Throwable cause) {
            dismissDialog();
            Log.e(cause);
        }
    }

    private void postManageInfo(final int position) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Unlike the query, a toggle always shows the blocking dialog.
                showsDialog();
                PostRequest post = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/ProManageSet.php"))
                        .tag(mContext)
                        .params("sendOpen", mSendType)
                        .params("storeOpen", mStoreType)
                        .params("type", mType);
                RequestHelper.execute(post, new com.pribevia.work.benefitlife.override.callback.Callback<ManageRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ManageRespBean item) {
                                try {
                                    // The local row is flipped only when the handler returns
                                    // false. The size check guards against the list having been
                                    // reloaded to fewer rows while the request was pending.
                                    if (!StatusHandler.statusCodeHandler(mContext, item)) {
                                        if (null != mAdapter && mData.size() > position) {
                                            mData.get(position).updateStatus();
                                            mAdapter.notifyItemChanged(position);
                                        }
                                        showToast(item.msg);
                                    }
                                } catch (Throwable cause) {
                                    Log.e(cause);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable cause) {
                                Log.e(cause);

                                dismissDialog();
                            }
                        }
                );
            }
        } catch (Throwable cause) {
            dismissDialog();
            Log.e(cause);
        }
    }
}
