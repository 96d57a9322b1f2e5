/*
 * Loads competing stores page by page. onRefresh resets mPage to 1 and onLoadMore increments it,
 * and both end in queryData, which posts the state, class id, page and an optional keyword. A
 * reply for page 1 replaces mData and later pages append to it; an offline or failed load steps
 * mPage back. Toggling a store posts the opposite state and then reloads from page 1.
 * dismissDialog, reached at the end of every request, stops the refresh animation and shows the
 * empty tip when no rows remain.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.CompetitionActivity;
import com.pribevia.work.benefitlife.override.adapter.CompetitionSonAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CompetitionBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CompetitionRespBean;
import com.pribevia.work.benefitlife.override.base.RefreshFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of competing stores of one state ("1" open, "0" delisted, "-1" any) and one store
 * class ("-1" all). A tapped row opens what it names through DispatchPage; its button lists or
 * delists the store. The search screen gives a keyword instead of loading at once.
 */
public class CompetitionSonFragment extends RefreshFragment {

    /**
     * Filter sent with every list request; the value "-1" also suppresses the first automatic
     * load.
     */
    private String mState;
    private String mClassId;
    /**
     * Null until search is called; while it is null no keyword parameter is sent.
     */
    private String mKeyword;
    /**
     * 1-based number of the page being requested or last loaded.
     */
    private int mPage;
    private View mTips;
    private CompetitionSonAdapter mAdapter;
    /**
     * Rows of all loaded pages in order; the same list is handed to the adapter.
     */
    private final List<CompetitionBean> mData = new ArrayList<>();

    public static CompetitionSonFragment newInstance(String state, String classId) {
        CompetitionSonFragment fragment = new CompetitionSonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("class_id", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mState = bundle.getString("state");
            mClassId = bundle.getString("class_id");
        }
        return R.layout.fragment_competition_son;
    }

    @Override
    public void initView() {
        super.initView();
        View view = getView();
        mTips = view.findViewById(R.id.tv_tips);
        RecyclerView list = view.findViewById(R.id.rv_container);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(mAdapter = new CompetitionSonAdapter(mContext, mData));
        // One listener serves both the row and its submit button; the clicked view's id tells them
        // apart.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    if (R.id.tv_submit == v.getId()) {
                        changeState(mData.get(position));
                    } else if (!DispatchPage.dispatchPage(mContext, mData.get(position), CompetitionActivity.class.getSimpleName())) {
                        // Shown when DispatchPage returns false for the row.
                        showToast("敬请期待");
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // The search screen lists nothing until a keyword is given.
        if (!"-1".equals(mState)) {
            onRefresh(getSrlContainer());
        }
    }

    /**
     * 按关键字查询
     */
    public void search(String keyword) {
        // The keyword stays in effect for all later refreshes and page loads until replaced;
        // passing null drops it from the requests.
        mKeyword = keyword;
        // A search always restarts at page 1, so the old rows are replaced when the reply arrives.
        onRefresh(getSrlContainer());
    }

    /**
     * 上下架门店: an open store is delisted, a delisted one listed; the server's message shows and
     * the tab reloads.
     */
    private void changeState(CompetitionBean bean) {
        if (!hasConnected()) {
            showToast(StringHelper.getNetworkString());
            return;
        }
        showsDialog();
        // The sent state is 0 when bean.state is 1 and 1 for any other value; for example, a store
        // with state 1 is sent 0.
        RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelperP1.buildServer("/Shopplus/Competition/changeState"))
                .tag(mContext)
                .params("id", Config.ID)
                .params("token", Config.TOKEN)
                .params("store_id", bean.id)
                .params("state", 1 == bean.state ? 0 : 1), new Callback<BaseRespBean, Throwable>() {
            @Override
            public void onSuccessful(BaseRespBean value) {
                try {
                    // Only when statusCodeHandler returns false does the server message show and
                    // page 1 reload; the row itself is not changed locally.
                    if (!StatusHandler.statusCodeHandler(mContext, value)) {
                        showToast(value.msg);
                        onRefresh(getSrlContainer());
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                // Runs after a success and after a caught error alike, so the loading dialog is
                // closed once a reply arrives.
                dismissDialog();
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e(throwable);
                dismissDialog();
            }
        });
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout srl) {
        if (srl != null) {
            // Both pull-to-refresh and load-more are enabled; a null layout is ignored.
            srl.setEnableRefresh(true);
            srl.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 marks the next reply as a replacement for all rows.
        mPage = 1;
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is sent. The offline path and onFailure undo it: if page
        // 3 fails, mPage returns to 2, so the next load-more asks for 3 again.
        mPage += 1;
        queryData();
    }

    private void queryData() {
        if (!hasConnected()) {
            showToast(StringHelper.getNetworkString());
            finishRefreshHandler();
            // The rollback never goes below 1, so an offline refresh stays on page 1.
            if (mPage > 1) {
                mPage -= 1;
            }
            return;
        }
        // The blocking dialog shows only while the list is empty; once rows exist, the refresh
        // layout's own indicator is the only feedback.
        if (mData.isEmpty()) {
            showsDialog();
        }
        PostRequest<CompetitionRespBean> request = OkGo.<CompetitionRespBean>post(ServerHelperP1.buildServer("/Shopplus/Competition/storeList"))
                .tag(mContext)
                .params("id", Config.ID)
                .params("token", Config.TOKEN);
        if (mKeyword != null) {
            request.params("keyword", mKeyword);
        }
        request.params("state", mState)
                .params("class_id", mClassId)
                .params("page", mPage);
        RequestHelper.execute(request, new Callback<CompetitionRespBean, Throwable>() {
            @Override
            public void onSuccessful(CompetitionRespBean value) {
                try {
                    if (!StatusHandler.statusCodeHandler(mContext, value) && value.data != null) {
                        // Page 1 replaces the rows, later pages add theirs.
                        if (1 == mPage) {
                            mData.clear();
                        }
                        // For page 1, a null items list still clears the rows, leaving the list
                        // empty.
                        if (value.data.items != null) {
                            mData.addAll(value.data.items);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e(throwable);
                // Same rollback as the offline path; a failure on page 1 keeps mPage at 1 and
                // leaves the rows untouched.
                if (mPage > 1) {
                    mPage -= 1;
                }
                dismissDialog();
            }
        });
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path ends here, so the refresh and load-more animations stop here.
        finishRefreshHandler();
        if (mTips != null) {
            // Checked after the reply was applied, so an empty first page shows the tip.
            mTips.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return super.dismissDialog();
    }
}
