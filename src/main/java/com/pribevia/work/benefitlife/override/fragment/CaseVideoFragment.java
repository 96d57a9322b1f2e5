/*
 * Shows a two-column grid of videos fetched page by page from a server list endpoint, and opens a
 * player for the tapped item. initialView wires the adapter, the click handler and the refresh and
 * load-more listeners, then starts the first load. Every load goes through queryVideo, which posts
 * the current mPage and, on success, clears the list for page 1 or appends for later pages. mPage
 * and mList are shared between the listeners and the async callbacks; mPage is advanced before a
 * load-more request and stepped back when that load fails.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.VideoPlayActivity;
import com.pribevia.work.benefitlife.override.adapter.VideoAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.VideoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.VideoRespBean;
import com.pribevia.work.benefitlife.override.base.BaseFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.constant.Constant;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class CaseVideoFragment extends BaseFragment {

    TextView tvNoData;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private VideoAdapter mAdapter;
    private List<VideoBean> mList = new ArrayList<>();

    /**
     * One-based page number sent with each request; only load-more raises it and only refresh
     * resets it to 1.
     */
    private int mPage = 1;
    /**
     * Set only by pull-to-refresh; while false, a first-page load shows the loading dialog.
     */
    private boolean isRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_casevideo;
    }

    @Override
    public void initialView() {
        super.initialView();

        mAdapter = new VideoAdapter(R.layout.item_video, mList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);

        // Indexes mList by the clicked position to get the video URL; any failure, such as a
        // position outside the list, is only logged.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                //播放视频
                startActivity(new Intent(mContext, VideoPlayActivity.class)
                        .putExtra(Constant.URL, mList.get(position).video));
            } catch (Throwable th) {
                Log.e(th.toString());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request is sent and is stepped back if the request fails.
                mPage += 1;
                queryVideo();
            }

            //刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data state left by an earlier empty page so load-more works
                // again after the refresh.
                refreshLayout.setNoMoreData(false);
                mPage = 1;
                queryVideo();
            }
        });

        initData();
    }

    //加载数据
    private void initData() {
        queryVideo();
    }

    //查询视频
    private void queryVideo() {
        try {
            // Without a connection no request is sent; the page is stepped back (for example a
            // load-more from 3 to 4 returns to 3) and both spinners are stopped.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                // The guard keeps mPage at least 1, so a failed first-page load never drops it to
                // 0.
                if (mPage > 1) {
                    mPage -= 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                //不是下拉刷新 提示加载数据
                if (mPage == 1 && !isRefresh) {
                    showsDialog();
                }

                // Posts the id, token and current page as form parameters, tagging the request
                // with the context.
                PostRequest<VideoRespBean> request = OkGo.<VideoRespBean>post(ServerHelperP1.buildServer("/Shopplus/Shotcollege/caseList"))
                        .tag(mContext)
                        .params(Constant.ID, Config.ID)
                        .params(Constant.TOKEN, Config.TOKEN)
                        .params("page", mPage);

                RequestHelper.execute(request, new Callback<VideoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(VideoRespBean entry) {
                        try {
                            // When statusCodeHandler returns true the body is not read; the
                            // placeholder is shown and both gestures are disabled.
                            if (!StatusHandler.statusCodeHandler(mContext, entry)) {

                                List<VideoBean> items = entry.data.items;

                                // The list is cleared only after a successful first-page response,
                                // so a failed refresh keeps the items already shown.
                                if (1 == mPage) {
                                    mList.clear();
                                }

                                // An empty or missing items list marks the end of paging; it is
                                // only cleared again by a refresh.
                                if (items == null || items.isEmpty()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mList.addAll(items);
                                    refreshLayout.finishLoadMore();
                                }
                                mAdapter.notifyDataSetChanged();

                                // Both gestures follow whether anything is listed: with zero items
                                // the placeholder shows and refresh and load-more are disabled.
                                if (mList.isEmpty()) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.setEnableRefresh(false);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setEnableRefresh(true);
                                }

                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                tvNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                            }

                        } catch (Throwable th) {
                            Log.e(th.toString());
                            // Any error while reading the response, such as a missing data field,
                            // is caught here and rolls the page back like a failed request.
                            if (mPage > 1) {
                                mPage -= 1;
                            }
                            refreshLayout.finishLoadMore();
                        }
                        // Runs after every success path, including the catch, so the dialog and
                        // refresh spinner always stop once a response arrives.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable entry) {
                        // Steps the page back, shows the placeholder only when nothing is listed,
                        // and keeps refresh enabled so the request can be retried.
                        Log.e(entry.toString());
                        dismissDialog();
                        if (mPage > 1) {
                            mPage -= 1;
                        }
                        // Unlike the success path, failure leaves refresh enabled and only
                        // disables load-more when the list is empty.
                        tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(!mList.isEmpty());
                        refreshLayout.setEnableRefresh(true);
                    }
                });
            }
        } catch (Throwable th) {
            // Errors thrown while building or sending the request only close the dialog; the page
            // number is left as it was.
            Log.e(th.toString());
            dismissDialog();
        }
    }
}
