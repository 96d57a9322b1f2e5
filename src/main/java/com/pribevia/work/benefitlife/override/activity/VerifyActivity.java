/*
 * Shows one verification record and lets the user submit it. The record id comes from the
 * launching intent. On start the tips view is clicked programmatically, which runs queryData; a
 * successful reply fills the header views, the item list in mData and the submit button state
 * through updateToPage. Submitting posts to the same endpoint with a store id added; on success
 * every item is marked state 1 and OrderNewFragment's switch broadcast is sent. Every request ends
 * in dismissDialog, which is overridden to swap between the tips view and the content depending on
 * whether mData is empty.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.index.fragment.OrderNewFragment;
import com.pribevia.work.benefitlife.override.adapter.VerifyAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.VerifyBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.VerifyRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VerifyDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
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
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 核销
 */

public class VerifyActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root_container;    //根

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.title_left_name)
    TextView title_left_name;

    @BindView(R.id.title_middle_name)
    TextView title_middle_name;

    @BindView(R.id.content_container)
    View content_container;

    @BindView(R.id.tv_number_name)
    TextView tv_number_name;

    @BindView(R.id.tv_number_flag)
    TextView tv_number_flag;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_phone_name)
    TextView tv_phone_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_counter)
    TextView tv_counter;

    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, never replaced,
     * so the adapter keeps reading the same instance.
     */
    private final List<VerifyBean> mData = new ArrayList<>();

    private Adapter mAdapter;

    /**
     * Read from the intent extra "userGainId" and sent with both the query and the submit request.
     * It stays null if reading it throws, because that exception is only logged.
     */
    private String mUserGainId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_verify;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            mUserGainId = IntentHelper.getValue(getIntent(), "userGainId");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Pads the title bar by three quarters of the status bar height, truncated to int: a
        // height of 25 gives 18.75, so 18.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75f));
        //初始化标题栏
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FD9E2F")).setTitle("开卡有礼", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222")).setRightThreeInvisibleImage();
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1).setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));
        //初始化列表
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new VerifyAdapter(mContext, mData));
        // Item clicks only log the tapped record, after the superclass handler has run.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);
                    Log.e(mData.get(position));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Starts the first load. The click goes through the listener bound to tv_tips, which calls
        // onClick and from there queryData.
        tv_tips.callOnClick();
    }

    @Override
    public boolean inspect() {
        // Returns the inverse of the base class result; how that value is used is up to
        // BaseActivity.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Refetches only while nothing is loaded, so a reconnect after a successful load
            // leaves the list and the submit state alone.
            if (mData.isEmpty()) {
                queryData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T code) {
        try {
            // Same empty-list guard as onConnected.
            if (mData.isEmpty()) {
                queryData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(code);
    }

    @Override
    public boolean getCancelable() {
        // Returns the inverse of the base class value.
        return !super.getCancelable();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Runs before the base dismissal, so the tips/content visibility is updated after every
        // finished request, including offline and failed ones.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @OnClick({R.id.tv_submit, R.id.tv_tips})
    public void onClick(View v) {
        try {
            int i = v.getId();
            // Both bound ids route through this one handler; any other id does nothing.
            if (i == R.id.tv_submit) {
                postData();
            } else if (i == R.id.tv_tips) {
                queryData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 完成刷新处理
     */
    private void finishRefreshHandler() {
        try {
            // With no items the tips view is shown, serving as a tap-to-retry target, and the
            // content is hidden; with one or more items it is the reverse.
            boolean isEmpty = mData.isEmpty();
            ViewHelper.setVisibility(tv_tips, isEmpty);
            ViewHelper.setVisibility(content_container, !isEmpty);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateSubmitState(Boolean... more) {
        try {
            // The flags are evaluated by StringHandler.find with false passed as the first
            // argument; postData calls this method with no flags at all.
            boolean enabled = StringHandler.find(false, more);
            tv_submit.setEnabled(enabled);
            // Selected mirrors enabled so that selector-based styling follows the same state.
            tv_submit.setSelected(enabled);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateToPage(VerifyDataBean dataBean) {
        // A null data object leaves the page and the list as they were.
        if (dataBean != null) {
            try {
                String title = dataBean.title;
                if (!StringHandler.isEmpty(title)) {
                    title_middle_name.setText(title);
                }
                // The list is cleared before items is checked, so a reply with no items empties
                // the list and finishRefreshHandler then shows the tips view.
                mData.clear();
                List<VerifyBean> items = dataBean.items;
                if (items != null && !items.isEmpty()) {
                    // The first item's state replaces the response's own state. For items with
                    // states [0, 1] the page state becomes 0 and submit is enabled; without items
                    // the server's state is kept.
                    dataBean.state = items.get(0).state;
                    mData.addAll(items);
                }
                tv_number_name.setText("订单号");
                String flag = dataBean.flag;
                tv_number_flag.setText(flag);
                // Visibility is tied to the flag string through ViewHelper; the counter and tip
                // below follow the same pattern.
                ViewHelper.setVisibility(tv_number_flag, flag);
                tv_number.setText(dataBean.order);
                tv_phone_name.setText("会员手机号");
                tv_phone.setText(StringHandler.phone(dataBean.phone));
                ImageHelper.imageLoader(mContext, iv_image, dataBean.image, 3, R.mipmap.default_image);
                tv_name.setText(dataBean.name);
                tv_start_time.setText(StringHandler.format("开卡日期：%s", dataBean.start));
                tv_end_time.setText(StringHandler.format("截止日期：%s", dataBean.end));
                String counter = dataBean.verify;
                tv_counter.setText(counter);
                ViewHelper.setVisibility(tv_counter, counter);
                String tip = dataBean.tip;
                tv_tip.setText(tip);
                ViewHelper.setVisibility(tv_tip, tip);
                // Only state 0 enables submit; any other value, such as the 1 set after a submit,
                // disables it.
                updateSubmitState(dataBean.state == 0);
            } catch (Throwable e) {
                Log.e(e);
            }
            // A separate try block, so the adapter is still refreshed when one of the view updates
            // above throws.
            try {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 加载数据
     */
    private void queryData() {
        try {
            // When offline no request is sent, but the dialog is still dismissed so that the
            // tips/content toggle runs.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The dialog is shown before sending, and each outcome below dismisses it.
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                RequestHelper.execute(//
                        ((PostRequest) OkGo.post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/GainUseBuss.php")).tag(mContext) //
                                .params("id", application.getId()) //
                                .params("pid", application.getPid()) //
                                .params("token", application.getToken()))
                                .params("userGainId", mUserGainId) //
                        , new Callback<VerifyRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(VerifyRespBean respBean) {
                                try {
                                    // The page is updated only when statusCodeHandler returns
                                    // false for the reply.
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        updateToPage(respBean.data);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // Placed outside the try so the dialog closes even when updating
                                // the page throws.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                showToast(StringHelper.getNetworkString());
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            // A failure while building or sending the request is reported to the user the same way
            // as a network error.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 提交数据
     */
    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                RequestHelper.execute(//
                        ((PostRequest) OkGo.post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/GainUseBuss.php")).tag(mContext) //
                                .params("id", application.getId()) //
                                .params("pid", application.getPid()) //
                                .params("token", application.getToken()) //
                                .params("storeId", SharedPrefsHelper.getValue("store_id"))) //
                                .params("userGainId", mUserGainId) //
                        , new Callback<VerifyRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(VerifyRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean) //
                                            || 92209 == respBean.code) { //92209 也按成功处理
                                        OrderNewFragment.sendSwitchOrderBroadcast(2);
                                        // Called with no flags, so the button takes whatever
                                        // StringHandler.find returns for an empty list.
                                        updateSubmitState();
                                        VerifyDataBean dataBean = respBean.data;
                                        // Items are marked only when the reply carries data. A
                                        // null data object leaves the list unchanged, even though
                                        // the broadcast has already been sent.
                                        if (dataBean != null) {
                                            for (VerifyBean verifyBean : mData) {
                                                // The local records are changed rather than
                                                // refetched, so the list shows the submitted state
                                                // without another request.
                                                verifyBean.state = 1;
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            Log.e(dataBean.state);
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                showToast(StringHelper.getNetworkString());
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }
}
