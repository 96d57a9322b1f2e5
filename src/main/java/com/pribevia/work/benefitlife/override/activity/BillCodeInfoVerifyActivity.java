/*
 * Shows the bill-code review status and a paged list of items, loading both from one POST
 * endpoint. initData sets up the title, the refresh layout and the list, then calls onRefresh.
 * onRefresh and onLoadMore set mPage and call queryBillCodeInfo, whose callback either feeds
 * updateBillCodeInfo or rolls the page back. Every request ends in dismissDialog, which stops the
 * refresh indicators and switches between the list and the tip text. The status stored in mType
 * decides what the submit button opens, and a RESULT_OK from that page reloads from page 1.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.BillActionAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillCodeInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillCodeInfoRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillCodeInfoDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BillCodeInfoVerifyActivity extends BaseActivity
        implements OnRefreshLoadMoreListener {

    /**
     * The same list instance is handed to BillActionAdapter, so it is changed in place and
     * followed by notifyDataSetChanged; item clicks also read it by position.
     */
    private final List<BillCodeInfoBean> mData = new ArrayList<>();

    private Adapter mAdapter;

    /**
     * 1-based page sent with each request; set to 1 on refresh, raised on load more and lowered
     * again by restorePage when that load fails.
     */
    private int mPage;

    /**
     * Set from the last response's status and read by onClick; it stays 0 until a response
     * arrives.
     */
    private int mType; // 审核状态，1：审核中 2：审核失败 3：审核通过

    View root_container;

    MultipleTitleBar mtb_title;

    AppCompatTextView tv_tips;

    AppCompatTextView tv_one;

    AppCompatTextView tv_status;

    AppCompatTextView tv_name;

    AppCompatTextView tv_describe;

    AppCompatTextView tv_success;

    AppCompatTextView tv_submit;

    AppCompatTextView tv_two;

    SmartRefreshLayout srl_container;

    RecyclerView rv_container;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_bill_code_info_verify;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, e.g. a 96 px status bar gives 72
        // px, so content clears the transparent bar.
        ViewHelper.setPadding(
                root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle(
                        "\u4e70\u5355\u63a8\u5e7f",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333")
                )
                .setRightThreeInvisibleImage();

        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is assigned inline so the item listener below can be attached to it.
        rv_container.setAdapter(
                mAdapter = new BillActionAdapter(mContext, mData)
        );
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    // The item must be a ParameterBean for this cast; a failing cast or dispatch
                    // is caught and only logged. This class's canonical name is passed along with
                    // the item.
                    DispatchPage.dispatchPage(
                            mContext,
                            (ParameterBean) mData.get(position),
                            BillCodeInfoVerifyActivity.class.getCanonicalName()
                    );

                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        // Loads page 1 as soon as the views are set up.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_tips:
                    onRefresh(srl_container);
                    break;
                case R.id.tv_submit:
                    // Offline, no page is opened; a toast is shown instead.
                    if (!hasConnected()) {
                        showToast(StringHelper.getNetworkString());
                        break;
                    }

                    // Status 1 means a review is pending, so the button only shows a toast.
                    if (1 == mType) {
                        showToast("\u6b63\u5728\u5ba1\u6838\u4e2d\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
                        break;
                    }

                    Intent intent = new Intent();

                    // Status 3 opens BillCodeListActivity; any other status, including -1 and 0,
                    // opens BillCodeInfoActivity with the status as a string extra, e.g. status 2
                    // sends type "2".
                    if (3 == mType) {
                        intent.setClass(mContext, BillCodeListActivity.class);

                    } else {
                        intent.setClass(mContext, BillCodeInfoActivity.class)
                                .putExtra("type", String.valueOf(mType));
                    }

                    // Request code 1000 is matched in onActivityResult to reload after this page
                    // returns.
                    startActivityForResult(intent, 1000);
                    break;
                default:
                    break;
            }

        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public <T> int onValidState(T state) {
        try {
            super.onValidState(state);
            onRefresh(srl_container);

        } catch (Throwable e) {
            Log.e(e);
        }

        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, which makes updateBillCodeInfo replace the list
        // rather than append to it.
        mPage = 1;
        queryBillCodeInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request is sent; restorePage lowers it again if the
        // request fails.
        mPage++;
        queryBillCodeInfo();
    }

    private void restorePage() {
        // A load-more request that did not succeed returns to the last loaded page.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Each request path ends here, so the refresh and load-more animations stop and the
        // empty-state view is updated however the request ended.
        finishRefreshHandler();
        showOrHideView();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the page opened with code 1000 triggers a reload.
        if (1000 == requestCode
                && RESULT_OK == resultCode) {
            try {
                onRefresh(srl_container);

            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    private void finishRefreshHandler() {
        try {
            // Guards against a call before the views are bound.
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }

            // Called with no message, so the tip falls back to its default text.
            showOrHideView();

        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * The optional first message replaces the default tip text. The tip and the list are shown
     * alternately, the tip only while mData is empty.
     */
    private void showOrHideView(String... msgs) {
        try {
            boolean empty = mData.isEmpty();

            if (null != msgs && msgs.length > 0) {
                tv_tips.setText(msgs[0]);

            } else {
                tv_tips.setText("\u6682\u65e0\u4e70\u5355\u8425\u9500");
            }

            tv_tips.setVisibility(empty ? View.VISIBLE : View.GONE);
            srl_container.setVisibility(empty ? View.GONE : View.VISIBLE);

        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateBillCodeInfo(BillCodeInfoRespBean bean) {
        if (null == bean) {
            return;
        }

        try {
            BillCodeInfoDataBean data = bean.data;

            if (null == data) {
                return;
            }

            tv_one.setText(data.oneTitle);
            tv_two.setText(data.twoTitle);

            // Page 1 replaces the list; later pages append to it.
            if (1 == mPage) {
                mData.clear();
            }

            List<BillCodeInfoBean> beans = data.beans;

            // A missing or empty item list leaves mData as it is, so a page-1 response with no
            // items leaves the list cleared.
            if (null != beans && !beans.isEmpty()) {
                mData.addAll(beans);
            }

            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }

            // Status, name and description are reset first so that a status change does not keep
            // text from the previous response.
            tv_status.setText("");
            tv_name.setText("\u751f\u6210\u4e70\u5355\u724c");
            tv_describe.setText("\u626b\u63cf\u4e70\u5355\u724c  \u76f4\u63a5\u4e70\u5355");
            // Stored before the switch, so an unknown status still lands in mType while the button
            // text stays unchanged.
            mType = data.status;

            // Following the mType comment, 1 marks pending, 2 failed and 3 passed; -1 and 0 share
            // the first button label.
            switch (data.status) {
                case -1:
                case 0:
                    tv_submit.setText("\u7acb\u5373\u751f\u6210"); // 立即生成
                    break;
                case 1:
                    tv_status.setText("\u5ba1\u6838\u4e2d"); // 审核中
                    tv_status.setSelected(false);
                    tv_submit.setText("\u8010\u5fc3\u7b49\u5f85"); // 耐心等待
                    break;
                case 2:
                    tv_status.setText("\u5ba1\u6838\u5931\u8d25"); // 审核失败
                    tv_status.setSelected(true);
                    tv_submit.setText("\u4fee\u6539\u4fe1\u606f"); // 修改信息
                    break;
                case 3:
                    tv_success.setText("\u5ba1\u6838\u901a\u8fc7"); // 审核通过
                    tv_submit.setText("\u7ed1\u5b9a\u4e70\u5355\u724c"); // 绑定买单牌
                    break;
                default:
                    break;
            }

            // tv_status text is empty except for statuses 1 and 2, and that text is what
            // ViewHelper.setVisibility receives.
            ViewHelper.setVisibility(tv_status, tv_status.getText());
            // Status 3 swaps the name and description out for the success label; tv_describe
            // copies tv_name's visibility so the two always match.
            boolean success = 3 == data.status;
            tv_success.setVisibility(success ? View.VISIBLE : View.GONE);
            tv_name.setVisibility(success ? View.GONE : View.VISIBLE);
            tv_describe.setVisibility(tv_name.getVisibility());

        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryBillCodeInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                restorePage();
                dismissDialog();
                return;
            }

            // The loading dialog appears only when nothing is listed yet; with items on screen,
            // the refresh layout's own indicator shows progress.
            if (mData.isEmpty()) {
                showsDialog();
            }

            final IntrepidApplication instance = IntrepidApplication.getInstance();

            // The POST carries the user id, the token and the current page; the tag ties the
            // request to this activity's context.
            RequestHelper.execute(
                    OkGo.<BillCodeInfoRespBean>post(
                            ServerHelperP1.buildServer("/Shopplus/Agentserver/getIndex"))
                            .tag(mContext)
                            .params("id", instance.getId())
                            .params("token", instance.getToken())
                            .params("page", mPage),
                    new Callback<BillCodeInfoRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BillCodeInfoRespBean bean) {
                            try {
                                // A true result from statusCodeHandler is treated as a rejected
                                // response: the page is rolled back and the server's msg replaces
                                // the tip text.
                                if (StatusHandler.statusCodeHandler(mContext, bean)) {
                                    restorePage();
                                    // dismissDialog resets the tip to its default text, so it must
                                    // run before showOrHideView(bean.msg) or the server message
                                    // would be overwritten.
                                    dismissDialog();
                                    showOrHideView(bean.msg);
                                    return;

                                } else {
                                    updateBillCodeInfo(bean);
                                }

                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }

                            // This runs after the success branch, even when handling the
                            // response threw.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // A failed request only rolls back the page and ends the indicators;
                            // the list keeps its previous contents.
                            Log.e(throwable.toString());

                            restorePage();
                            dismissDialog();
                        }
                    }
            );

        } catch (Throwable e) {
            // Errors while building or sending the request are cleaned up the same way as a failed
            // response.
            Log.e(e.toString());
            restorePage();
            dismissDialog();
        }
    }
}
