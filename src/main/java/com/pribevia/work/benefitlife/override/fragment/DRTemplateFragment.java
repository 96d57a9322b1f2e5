/*
 * Shows a two-column grid of templates fetched page by page from a server, and opens a detail
 * screen when one is tapped. The three query values come from the arguments set in newInstance and
 * are read in initialData, before initialView builds the list and starts the first load. Refresh,
 * reconnect, valid-state and the empty-view tap all restart at page 1, while load-more asks for
 * the next page. Every request path in queryOperationInfo ends in dismissDialog, which also shows
 * or hides the empty view.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.DisplayRackTemplateDetailActivity;
import com.pribevia.work.benefitlife.override.adapter.DRTemplateAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.TemplateBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.TemplateRespBean;
import com.pribevia.work.benefitlife.override.base.RefreshFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.GridDividerItemDecoration;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模板列表
 */
public class DRTemplateFragment extends RefreshFragment {

    /**
     * Query values sent with every list request as type, pro_id and class_id; they stay null when
     * no arguments were set.
     */
    private String mType, mProId, mClassId;
    private Adapter mAdapter;
    RecyclerView rv_container;
    View tips_container;
    AppCompatTextView tv_tips;

    /**
     * Number of the page last requested; it is reset to 1 on refresh and stepped back when a
     * later-page request cannot be made or fails.
     */
    private int mPage;
    /**
     * Backing list shared with the adapter, so it is cleared and appended in place rather than
     * replaced.
     */
    private final List<TemplateBean> mData;


    public DRTemplateFragment() {
        super();
        this.mData = new ArrayList<>();
    }

    /**
     * The three strings are stored under type, data and other, which initialData reads back into
     * mType, mProId and mClassId.
     */
    public static DRTemplateFragment newInstance(String type, String data, String other) {
        DRTemplateFragment fragment = new DRTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("data", data);
        bundle.putSerializable("other", other);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initialData() {
        super.initialData();
        try {
            // Any failure reading the arguments is logged and leaves the query values null.
            Bundle bundle = getArguments();
            if (bundle != null) {
                this.mType = bundle.getString("type");
                this.mProId = bundle.getString("data");
                this.mClassId = bundle.getString("other");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        rv_container.setNestedScrollingEnabled(false);
        // Two columns per row, spaced by a transparent divider the size of the dp_6 dimension.
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 2));
        final int dimension = (int)ResourcesHelper.getDimension(R.dimen.dp_6);
        rv_container.setAdapter(mAdapter = new DRTemplateAdapter(mContext, mData));
        rv_container.addItemDecoration(new GridDividerItemDecoration(dimension, Color.TRANSPARENT));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener(){
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    Intent intent = new Intent();
                    // The tapped bean itself is passed to the detail screen, and from carries this
                    // class's name; the result comes back under request code 1000.
                    intent.putExtra("data", (Serializable) mData.get(position));
                    intent.setClass(mContext, DisplayRackTemplateDetailActivity.class);
                    intent.putExtra("from", DRTemplateFragment.class.getCanonicalName());
                    startActivityForResult(intent, 1000);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        tv_tips.setText("模板都去外星球了...");
        // The first page is requested as soon as the view is ready.
        onRefresh(getSrlContainer());
    }

    /**
     * Bound by the view binder to taps on the tips container, so tapping the empty view reloads
     * page 1.
     */
    public void onClick(View view) {
        onRefresh(getSrlContainer());
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        // After reconnecting, data is fetched again only when nothing has been loaded, so a filled
        // list is kept as it is.
        if (mData.isEmpty()) {
            onRefresh(getSrlContainer());
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T state) {
        try {
            super.onValidState(state);
            onRefresh(getSrlContainer());
        } catch (Throwable e) {
            Log.e(e);
        }
        // Always reports 1, whether or not the refresh threw.
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            super.onRefresh(refreshLayout);
            // Page 1 is set before the request, so the reply's page check and the clear in
            // onSuccessful treat it as a fresh load.
            mPage = 1;
            queryOperationInfo(mPage);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            super.onLoadMore(refreshLayout);
            // The page is advanced before the request is made, so mPage holds the page last asked
            // for until that request fails.
            queryOperationInfo(++mPage);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout smartRefreshLayout) {
        if (null != smartRefreshLayout) {
            try {
                // Both pull-to-refresh and load-more are turned on whenever a layout is given.
                smartRefreshLayout.setEnableRefresh(true);
                smartRefreshLayout.setEnableLoadMore(true);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        try {
            // This runs on every dismissal, so the empty view is updated after each request,
            // whether it succeeded or not.
            finishRefreshHandler();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog();
    }

    @Override
    protected Fragment finishRefreshHandler() {
        try {
            if (null != tips_container) {
                // The tips view shows only while no templates are held, for example after a first
                // load that returned nothing.
                tips_container.setVisibility((mData.isEmpty()) ? View.VISIBLE : View.GONE);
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
                // Example: with mPage at 2, load-more raises it to 3; when offline, page 3 equals
                // mPage, so it drops back to 2 and the next load-more asks for page 3 again. Page
                // 1 is never stepped back.
                if (page > 1 && page == mPage) {
                    mPage--;
                }
                dismissDialog();
            } else {
                // The loading dialog is shown only while the list is empty, so loading further
                // pages opens none.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                final IntrepidApplication application
                        = IntrepidApplication.getInstance();
                // The request is tagged with mContext and sends the user's id and token from the
                // application, together with the query values and the page.
                RequestHelper.execute(
                        OkGo.<TemplateRespBean>post(ServerHelperP1.buildServer("/Shopplus/Zhanjia/bg"))
                                .tag(mContext).params("id", application.getId())
                                .params("token", application.getToken())
                                .params("type", mType).params("pro_id", mProId)
                                .params("class_id", mClassId).params("page", page),
                        new Callback<TemplateRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(TemplateRespBean body) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                        List<TemplateBean> value = body.data;
                                        // An empty or null page changes nothing, so the old list
                                        // stays; the late-reply check compares against mPage as it
                                        // stands when the reply arrives.
                                        if (null != value && !value.isEmpty() && page <= mPage) {
                                            // A page beyond the current one is a late reply from
                                            // before a refresh and is skipped; only page 1 clears.
                                            if (1 == page) {
                                                mData.clear();
                                            }
                                            mData.addAll(value);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable body) {
                                Log.e(body);
                                // Same rollback as the offline case: only the newest later page is
                                // undone, so an older failed request cannot lower a newer page
                                // number.
                                if (page > 1 && page == mPage) {
                                    mPage--;
                                }
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout holding rv_container, tips_container and tv_tips, which the view binder requires.
        return R.layout.fragment_drtemplate;
    }
}
