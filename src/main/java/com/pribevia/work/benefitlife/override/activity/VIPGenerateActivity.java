/*
 * Loads counts and a list of quantity options for the card id taken from the launching intent,
 * shows the options in a three-column single-selection grid, and posts a generation request for
 * the selected quantity. initData wires the refresh layout and adapter and starts the first query;
 * queryData fills mData through updateToPage(VIPGenDataBean). onClick checks the selection against
 * mTotal minus mUse before postData runs. Every request path ends in dismissDialog, which here
 * also stops refresh animations and switches between the grid and the tips view.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.VIPGenerateAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPItemBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.VIPGenRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.VIPGenerateRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPGenDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPGenerateDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.RecyclerViewHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.GridDividerItemDecoration;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VIPGenerateActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    TextView tv_title;
    TextView tv_one;
    TextView tv_two;
    TextView tv_number_name;
    RecyclerView rv_container;
    TextView tv_submit;
    TextView tv_eg;
    TextView tv_tip;
    View tv_tips;
    private Adapter mAdapter;
    /**
     * Shared with the adapter and rebuilt on each successful query; whether it is empty decides if
     * a loading dialog appears and if reconnect callbacks query again.
     */
    private final List<VIPItemBean> mData = new ArrayList<>();
    private String mId;
    /**
     * Quantity picked at submit time; it is sent as cardNum and is the fallback count in the
     * success dialog.
     */
    private String mNumber;
    /**
     * Parsed from the response's available and use fields; their difference is the remaining quota
     * checked on submit.
     */
    private int mTotal;
    private int mUse;

    /**
     * Returns the opposite of the BaseActivity result.
     */
    @Override
    public boolean getCancelable() {
        return !super.getCancelable();
    }

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            setStatusColor(Color.TRANSPARENT);
            // Sent as cardId by both queryData and postData.
            mId = IntentHelper.getValue(getIntent(), "id");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_generate;
    }

    @Override
    public void initData() {
        // The cast truncates: a status bar height of 75 px gives 56.25, so the padding is 56 px.
        int padding = (int) (ViewHelper.getStatusHeight() * 0.75f);
        ViewHelper.setPadding(root_container, padding);
        mtb_title.setLeftImage(R.mipmap.icon_left_arrow)
            .setTitle("生成卡密", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
            .setRightText("导出记录", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FD9E2F"));
        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setNestedScrollingEnabled(false);
        RecyclerViewHelper.clearItemAnimator(rv_container);
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_container.addItemDecoration(new GridDividerItemDecoration((int) ResourcesHelper.getDimension(R.dimen.dp_13), Color.TRANSPARENT));
        // The adapter reads mData directly, so every change to the list is followed by a
        // notifyDataSetChanged call.
        rv_container.setAdapter(mAdapter = new VIPGenerateAdapter(mContext, mData).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int i) {
                try {
                    super.onItemClick(v, i);
                    SystemHelper.hideSoftKeyboard(v);
                    // All items are cleared before the toggle, so the tapped item always ends up
                    // selected, even if it was already selected, and at most one item stays
                    // selected.
                    VIPItemBean nb = mData.get(i);
                    if (null != nb) {
                        for (VIPItemBean bean : mData) {
                            if (null != bean && bean.selected)
                                bean.selected = false;
                        }
                        nb.selected = !nb.selected;
                        mAdapter.notifyDataSetChanged();
                    }
                    Log.e(nb);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));
        // Triggers the first load once the views and adapter are ready.
        onRefresh(srl_container);
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_submit:
                    // Reset first so that a value from an earlier submit is not reused when
                    // nothing is selected now.
                    mNumber = "";
                    for (VIPItemBean bean : mData) {
                        if (null != bean && bean.selected) {
                            // Only the first selected item counts; StringHandler.defVal chooses
                            // between its id and its name.
                            mNumber = StringHandler.defVal(bean.id, bean.name);
                            break;
                        }
                    }
                    if (StringHandler.isEmpty(mNumber)) {
                        showToast("请先选择生成数量");
                        break;
                    }
                    // A value that parses to zero or less is rejected before the quota check.
                    int number = NumberHelper.getIntegerN(mNumber);
                    if (0 >= number) {
                        showToast("生成数量必须大于零");
                        break;
                    }
                    // Example: available 5000 and use 4500 leave 500, so choosing 1000 fails the
                    // next check and the toast reports 500 as the limit.
                    int total = mTotal - mUse;
                    if (0 >= total) {
                        showToast("未查询到可生成的数量");
                        break;
                    }
                    if (total < number) {
                        showToast(String.format("最多还能生成%s条记录", total));
                        break;
                    }
                    postData();
                    break;
                case R.id.title_right_name: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, VIPRecordActivity.class);
                    // ArrayList is Serializable, so the cast holds; request code 1000 is matched
                    // in onActivityResult.
                    intent.putExtra("data", (Serializable) mData);
                    startActivityForResult(intent, 1000);
                    break;
                }
                case R.id.tv_tips:
                    // Tapping the tips view, which is visible only while mData is empty, retries
                    // the query.
                    onRefresh(srl_container);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns the opposite of the BaseActivity result.
     */
    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Queries again only when nothing is loaded yet, because a query rebuilds mData and
            // would drop the current selection.
            if (mData.isEmpty())
                onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T data) {
        try {
            if (mData.isEmpty())
                onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(data);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more runs the same full query, so the list is replaced rather than extended.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Refresh animations and view visibility are updated on every dismissal, before the
        // superclass closes the dialog.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the record screen reports success, this screen passes RESULT_OK to its own caller
        // and closes.
        if (1000 == requestCode && RESULT_OK == resultCode) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
            // isEmpty is true when mData has items; the grid then shows and the tips view hides,
            // while an empty list reverses both.
            boolean isEmpty = !mData.isEmpty();
            ViewHelper.setVisibility(tv_tips, !isEmpty);
            ViewHelper.setVisibility(srl_container, isEmpty);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateToPage(VIPGenDataBean bean) {
        if (null != bean) {
            try {
                tv_two.setText(bean.name);
                // These two values set the quota that onClick checks on submit.
                mTotal = NumberHelper.getIntegerN(bean.available);
                mUse = NumberHelper.getIntegerN(bean.use);
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                try {
                    // The tips text and the example label are shown together, and only when tips
                    // is non-empty.
                    boolean visibility = !StringHandler.isEmpty(bean.tips);
                    ViewHelper.setVisibility(tv_tip, visibility);
                    ViewHelper.setVisibility(tv_eg, visibility);
                    tv_tip.setText(bean.tips);
                } catch (Throwable e) {
                    Log.e(e);
                }
                mData.clear();
                // With no values from the server, "1000" and "2000" are used; "1000" becomes an
                // item with id "1000" and name "1000张".
                List<String> list = null != bean.values && !bean.values.isEmpty() ? bean.values : Arrays.asList("1000", "2000");
                for (String value : list) {
                    VIPItemBean pb = new VIPItemBean();
                    pb.name = String.format("%s张", value);
                    pb.id = String.valueOf(value);
                    mData.add(pb);
                }
                // An item with type 1 and no id or name is always appended after the value items,
                // so a list built here holds one more entry than the values.
                VIPItemBean nb = new VIPItemBean();
                nb.type = 1;
                mData.add(nb);
                if (null != mAdapter)
                    mAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void updateToPage(VIPGenerateDataBean bean) {
        if (null != bean) {
            try {
                // StringHandler.defVal chooses between the count returned by the server and the
                // quantity that was submitted.
                String number = StringHandler.defVal(bean.number, mNumber);
                TipsHelper.showImageDialog(mContext, R.mipmap.icon_right_state,
                    StringHandler.format("成功生成%s张\n请前往生成记录下载", number), "知道了", (dialog, args) -> {
                    try {
                        DialogCallback.dismiss(args);
                        Intent intent = new Intent();
                        intent.setClass(mContext, VIPRecordActivity.class);
                        startActivity(intent);
                        // This screen is closed after the record screen opens, so going back does
                        // not return here.
                        finish();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                // Called even when offline, so a pull-to-refresh animation still stops and the
                // tips view or the grid is shown.
                dismissDialog();
            } else {
                // The blocking dialog appears only on a first or empty load; later refreshes show
                // only the refresh header.
                if (mData.isEmpty())
                    showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                // Session values come from the application instance, and the card id comes from
                // mId.
                PostRequest<VIPGenRespBean> request = OkGo.<VIPGenRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SecretHome.php")).tag(mContext)
                    .params("id", application.getId()).params("pid", application.getPid())
                    .params("userIdBuss", application.getUid()).params("token", application.getToken()).params("cardId", mId);
                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<VIPGenRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(VIPGenRespBean bean) {
                        try {
                            // updateToPage runs only when statusCodeHandler returns false for the
                            // response.
                            if (!StatusHandler.statusCodeHandler(mContext, bean))
                                updateToPage(bean.data);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Placed outside the try so the dialog and refresh state are cleared even
                        // if updateToPage throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(e);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // Exceptions thrown while building or starting the request end the same way as a
            // network failure.
            showToast(StringHelper.getNetworkString());
            Log.e(e);
            dismissDialog();
        }
    }

    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Unlike queryData, the dialog is always shown here, because mData is not empty at
                // submit time.
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                // mNumber is sent as cardNum and mId as cardId, together with the same session
                // values that queryData uses.
                PostRequest<VIPGenerateRespBean> request = OkGo.<VIPGenerateRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SecretCreate.php")).tag(mContext)
                    .params("id", application.getId()).params("pid", application.getPid())
                    .params("token", application.getToken()).params("userIdBuss", application.getUid())
                    .params("cardNum", mNumber).params("cardId", mId);
                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<VIPGenerateRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(VIPGenerateRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean))
                                updateToPage(bean.data);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(e);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // Failures while building the request get the same network toast and dialog dismissal
            // as a failed response.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }
}
