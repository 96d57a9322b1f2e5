/*
 * Shows a paged list of service items in a RecyclerView, and tapping an item opens
 * VideoPlayActivity with that item's address. Each call to onRefresh resets mPage to 1 and posts
 * page 1; it is reached from initialView, a tap on the tips view, a reconnection with no data, a
 * valid-state callback and pull to refresh. Pulling up posts the next page instead. Responses fill
 * the shared mData list that the adapter reads, and finishRefreshHandler shows the tips view only
 * while that list is empty. When a load-more request fails or cannot be sent, mPage is stepped
 * back so the same page is asked for next time.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.VideoPlayActivity;
import com.pribevia.work.benefitlife.override.adapter.SupportOneAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.ServiceBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ServiceRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ServiceDataBean;
import com.pribevia.work.benefitlife.override.base.RefreshFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SupportOneFragment extends RefreshFragment {

    RecyclerView rv_container;

    View tips_container;

    AppCompatTextView tv_tips;

    /**
     * Number of the last page asked for. It is 1 after a refresh, is raised before each load-more
     * request, and is lowered again if that request fails.
     */
    private int mPage;
    private Adapter mOneAdapter;
    /**
     * Backing list handed to the adapter. Within this class it changes only in onSuccessful, and
     * each change there is followed by notifyDataSetChanged.
     */
    private final List<ServiceBean> mData = new ArrayList<>();

    public static SupportOneFragment newInstance() {
        SupportOneFragment fragment = new SupportOneFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_one;
    }

    @Override
    public void initialView() {
        super.initialView();

        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over mData itself, so later changes to that list appear after
        // notifyDataSetChanged.
        rv_container.setAdapter(mOneAdapter = new SupportOneAdapter(mContext, mData));

        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(final View v, final int position) {
                try {
                    super.onItemClick(v, position);

                    // position indexes mData directly. An item with an empty address shows a toast
                    // and opens nothing.
                    final ServiceBean item = mData.get(position);
                    if (StringHandler.isEmpty(item.address)) {
                        showToast("视频有误，请联系客服");
                        return;
                    }

                    final Intent intent = new Intent();
                    intent.setClass(mContext, VideoPlayActivity.class);
                    intent.putExtra("url", item.address);
                    startActivity(intent);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        tv_tips.setText("说明都去外星球了...");
        // Loads page 1 as soon as the views are ready.
        onRefresh(getSrlContainer());
    }

    public void onClick(final View v) {
        onRefresh(getSrlContainer());
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(final int state) {
        // On reconnection the list is reloaded only when it is empty, so items already shown are
        // not reset.
        if (mData.isEmpty()) {
            onRefresh(getSrlContainer());
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(final T data) {
        try {
            super.onValidState(data);
            // Always reloads page 1 after the parent handles the new state, and reports 1 whatever
            // happens.
            onRefresh(getSrlContainer());
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        try {
            super.onRefresh(refreshLayout);

            mPage = 1;
            queryOperationInfo(mPage);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        try {
            super.onLoadMore(refreshLayout);

            // The pre-increment raises mPage before the request. For example, from page 2 the call
            // asks for page 3, and mPage already reads 3 while that request is in flight.
            queryOperationInfo(++mPage);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout refresh) {
        try {
            if (refresh != null) {
                refresh.setEnableRefresh(true);
                // Both pull to refresh and pull up to load more are enabled here, unlike
                // SupportThreeFragment, which has no paging.
                refresh.setEnableLoadMore(true);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        try {
            // Hiding the dialog also updates the tips view. Every path in queryOperationInfo that
            // ends with dismissDialog therefore refreshes the empty state too.
            finishRefreshHandler();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog();
    }

    @Override
    protected Fragment finishRefreshHandler() {
        try {
            if (tips_container != null) {
                // The tips view is shown only when the list is empty, for example after a
                // first-page request that returned no items or failed. Tapping it then retries the
                // refresh.
                tips_container.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.finishRefreshHandler();
    }

    private void queryOperationInfo(final int page) {
        try {
            if (!hasConnected()) {
                showToast(StringHelper.getNetworkString());
                // A failed request rolls mPage back only if it is a load-more request that is
                // still the latest one. For example, page 3 failing while mPage is 3 sets it to 2,
                // but page 1 is never lowered.
                if (page > 1 && page == mPage) {
                    mPage--;
                }
                dismissDialog();
                return;
            }

            // The loading dialog appears only while the list is empty, so later refreshes and
            // load-more requests show no dialog.
            if (mData.isEmpty()) {
                showsDialog();
            }

            final IntrepidApplication instance = IntrepidApplication.getInstance();
            // The request is tagged with the context and carries the user's id and token from the
            // application object, plus the page number.
            final PostRequest<ServiceRespBean> request = OkGo.<ServiceRespBean>post(ServerHelperP1.buildServer("/Shopplus/Customerservice/ps"))
                    .tag(mContext)
                    .params("id", instance.getId())
                    .params("token", instance.getToken())
                    .params("page", page);

            RequestHelper.execute(request, new Callback<ServiceRespBean, Throwable>() {
                @Override
                public void onSuccessful(final ServiceRespBean respBean) {
                    try {
                        // The data is read only when statusCodeHandler returns false. Either way,
                        // dismissDialog runs after the try block.
                        if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                            final ServiceDataBean data = respBean.data;
                            if (data != null) {
                                final List<ServiceBean> items = data.items;
                                if (items != null && !items.isEmpty()) {
                                    // This reads the requested page, not the field mPage at
                                    // response time. Page 1 replaces the list and later pages
                                    // append. A null or empty items list leaves the current data
                                    // untouched.
                                    if (1 == page) {
                                        mData.clear();
                                    }
                                    mData.addAll(items);

                                    mOneAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(final Throwable throwable) {
                    // This is the same rollback as above, so a failed load-more can be retried for
                    // the same page.
                    if (page > 1 && page == mPage) {
                        mPage--;
                    }
                    dismissDialog();
                    Log.e(throwable);
                }
            });
        } catch (Throwable e) {
            // Any exception while building or sending the request is handled like a network
            // failure.
            if (page > 1 && page == mPage) {
                mPage--;
            }
            dismissDialog();
            Log.e(e);
        }
    }
}
