/*
 * Shows a paged, searchable member list inside a pull-to-refresh container. initSetting reads the
 * title, keywords and date range from the launching intent, and initData builds the title bar,
 * list and search box before starting the first refresh. Each refresh resets to page one and
 * fetches the list through queryData. Unless a keyword search has switched the title to
 * TITLE_MANAGE, it also fetches the member total through queryCount. Load-more advances the page
 * and appends results. Every list response ends in dismissDialog, which this class extends to stop
 * the refresh indicators and switch between the list and the empty-state tips.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.CardManageAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardManageBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CardManageRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.MemberRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CardManageDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class CardManageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private final String TITLE_MANAGE = "会员管理";
    /**
     * This list is final and shared with CardManageAdapter by reference. Queries change it in
     * place and then only notify the adapter, so replacing the list object would cut the adapter
     * off from the data.
     */
    private final List<CardManageBean> mData = new ArrayList<>();

    private String mTitle;
    /**
     * Sent as the phone parameter of the list query. A null or empty value means the list is
     * unfiltered.
     */
    private String mKeywords;
    private String mStartTime;
    private String mEndTime;
    /**
     * The member total that title() takes from the count response; it is also passed to the export
     * screen.
     */
    private String mTotal;
    /**
     * One-based page number: onRefresh sets it to 1 and onLoadMore increments it before each list
     * query.
     */
    private int mPage;
    private Adapter mAdapter;

    /**
     * The ViewBinder fills these fields when the layout is bound. It assigns them directly, so
     * they cannot be private.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_left_name;
    TextView title_middle_name;
    View top_container;
    TextView tv_tips;
    SmartRefreshLayout srl_container;
    TextView et_name;
    TextView tv_search;
    RecyclerView rv_container;

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            Intent intent = getIntent();
            setStatusColor(Color.TRANSPARENT);
            mTitle = IntentHelper.getValue(intent, "title");
            // Falls back to the default title when the intent carries no title.
            mTitle = StringHandler.defVal(mTitle, "会员总数");
            mKeywords = IntentHelper.getValue(intent, "keywords");
            mStartTime = IntentHelper.getValue(intent, "start");
            mEndTime = IntentHelper.getValue(intent, "end");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Pads the title bar by three quarters of the status bar height; with a status height of
        // 80 px this adds 60 px.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FE9E30"))
                .setTitle(mTitle, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"))
                .setRightText("导出", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FE9E30"));
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1).setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is kept in mAdapter so that updateToPage can notify it after changing mData.
        rv_container.setAdapter(mAdapter = new CardManageAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);
                    // The position indexes straight into mData, the same list the adapter shows.
                    // Each entry is handed to DispatchPage as a ParameterBean, together with this
                    // class's simple name.
                    ParameterBean obj = mData.get(position);
                    if (obj != null) {
                        DispatchPage.dispatchPage(mContext, obj, CardManageActivity.class.getSimpleName());
                    }
                    Log.e(obj);
                } catch (Throwable e) { Log.e(e);}
            }
        });
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The offsets are resolved once, when the decoration is created, rather than on every
            // layout pass.
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // Each item gets 12 dp side margins and a 10 dp gap below it.
                    outRect.left = outRect.right = WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable e) { Log.e(e); }
            }
        });
        // The initial keywords are set before the watcher is attached, so filling the box from the
        // intent does not trigger its clear-or-switch-title logic.
        et_name.setText(mKeywords);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Clearing the box drops the keyword and restores the title cached by
                    // queryCount, or the initial title when none is cached, before refreshing, so
                    // the title no longer matches TITLE_MANAGE and the count is fetched again. Any
                    // other text switches the title to TITLE_MANAGE.
                    if (TextUtils.isEmpty(s)) { mKeywords = null;
                        Object cachedTitle = title_middle_name.getTag(R.id.tag_key_number);
                        title_middle_name.setText(cachedTitle != null ? String.valueOf(cachedTitle) : mTitle);
                        onRefresh(srl_container);
                    } else { title_middle_name.setText(TITLE_MANAGE); }
                } catch (Throwable e) { Log.e(e);}
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard's search action runs the same path as tapping the search text and returns
        // true to consume the action. Any other action returns false.
        et_name.setOnEditorActionListener((view, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                try { onClick(tv_search); return true;
                } catch (Throwable e) { Log.e(e); return false; }
            } else { return false; }
        });

        // The first load runs only after the listeners and adapter are in place.
        onRefresh(srl_container);
    }

    /**
     * Shared click handler for the tips text, the search text and the right title text, all bound
     * by the ViewBinder.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.title_right_name:
                    Intent intent = new Intent();
                    // The export screen receives the intent's date range and the current mTotal,
                    // which stays null until title() first runs.
                    intent.setClass(mContext, MemberExportActivity.class);
                    intent.putExtra("start", mStartTime);
                    intent.putExtra("end", mEndTime);
                    intent.putExtra("total", mTotal);
                    startActivity(intent);
                    break;
                case R.id.tv_tips:
                    // Tapping the empty-state tips retries the full refresh.
                    onRefresh(srl_container);
                    break;
                case R.id.tv_search:
                    // The trimmed text replaces mKeywords even when it is empty. An empty search
                    // therefore clears the filter for the next query, but only shows a prompt
                    // instead of querying.
                    mKeywords = StringHandler.trim(et_name.getText());
                    if (!StringHandler.isEmpty(mKeywords)) {
                        SystemHelper.hideSoftKeyboard(v); onRefresh(srl_container);
                    } else { showToast("请输入信息再查询"); }
                    break;
            }
        } catch (Throwable e) { Log.e(e); }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_manage;
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // After reconnecting, the list is reloaded only if nothing has been shown yet, so an
            // existing list is not reset.
            if (mData.isEmpty()) { onRefresh(srl_container); }
        } catch (Throwable e) { Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T states) {
        try {
            // Same rule as onConnected: refresh only while the list is still empty.
            if (mData.isEmpty()) { onRefresh(srl_container); }
        } catch (Throwable e) { Log.e(e);
        }
        return super.onValidState(states);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before any query so that updateToPage clears mData when the first page
        // arrives.
        mPage = 1;
        try {
            // While the title reads TITLE_MANAGE, a keyword search is being shown and the total is
            // not fetched again. The count query sits in its own try, so a failure there cannot
            // stop the list query.
            if (!StringHandler.equals(TITLE_MANAGE, title_middle_name.getText())) {
                queryCount();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before querying, so updateToPage appends because the page is no
        // longer 1.
        mPage++;
        queryData();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Each branch of queryData calls this method. Stopping the refresh and load-more
        // indicators here keeps them from spinning after a success, a failure or an offline
        // attempt.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 结束刷新
     * */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                // The tips text depends on whether a search filter is active. The tips and the
                // list are never shown together, and the top container is shown once any query
                // finishes.
                boolean hasData = !mData.isEmpty();
                if (StringHandler.isEmpty(mKeywords)) {
                    tv_tips.setText("暂无数据");
                } else { tv_tips.setText("没有找到相关的信息");
                }
                ViewHelper.setVisibility(tv_tips, !hasData);
                ViewHelper.setVisibility(srl_container, hasData);
                ViewHelper.setVisibility(top_container, Boolean.valueOf(true));
            }
        } catch (Throwable e) { Log.e(e);
        }
    }

    /**
     * 获取标题
     * */
    private String title(String... totals) {
        // mTotal is set from StringHandler.find over the passed totals. With a total of "25" the
        // title becomes 会员总数(25人), and with an empty result it is plain 会员总数.
        mTotal = StringHandler.find("", totals);
        if (StringHandler.isEmpty(mTotal)) {
            return "会员总数";
        } else { return StringHandler.format("%s(%s人)", "会员总数", mTotal);
        }
    }

    /**
     * 设置到页面中
     * */
    private void updateToPage(CardManageDataBean dataBean) {
        try {
            // Page 1 replaces the list and later pages append to it. Null or empty items add
            // nothing, so an empty first page leaves mData empty and finishRefreshHandler then
            // shows the tips.
            if (1 == mPage) { mData.clear(); }
            List<CardManageBean> adapterData = dataBean.items;
            if ((adapterData != null) && !adapterData.isEmpty()) { mData.addAll(adapterData); }
            // One full notify redraws the list after either clearing or appending.
            if (mAdapter != null) { mAdapter.notifyDataSetChanged(); }
        } catch (Throwable e) { Log.e(e);
        }
    }

    /**
     * 获取信息
     * */
    private void queryData() {
        try {
            if (NetworkHelper.hasConnected()) {
                // The blocking dialog appears only while nothing is listed; later refreshes rely
                // on the pull-to-refresh indicator.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<CardManageRespBean> request = OkGo.<CardManageRespBean>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerMember.php"));
                // The request is tagged with the context so OkGo can cancel it by that tag. The
                // search keyword travels as the phone parameter and the page as pageNo.
                request.tag(mContext).params("id", application.getId(), new boolean[0])
                        .params("pid", application.getPid(), new boolean[0])
                        .params("token", application.getToken(), new boolean[0])
                        .params("userIdBuss", application.getUid(), new boolean[0])
                        .params("phone", mKeywords, new boolean[0])
                        .params("pageNo", mPage, new boolean[0]);
                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<CardManageRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CardManageRespBean respBean) {
                        try {
                            // The data is applied only when the status handler returns false for
                            // this response.
                            if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                updateToPage(respBean.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Called after the try, so the indicators stop even if applying the data
                        // threw.
                        dismissDialog();
                    }
                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            } else {
                // When offline, the method shows the network message and ends the refresh at once
                // instead of waiting for a callback.
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
        } catch (Throwable e) { showToast(StringHelper.getNetworkString());
            dismissDialog(); Log.e(e);
        }
    }

    /**
     * 获取会员列表的总人数
     * */
    private void queryCount() {
        // Runs alongside queryData without a dialog. A failed response is only logged, so the
        // title keeps its previous text.
        try {
            if (NetworkHelper.hasConnected()) {
                IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<MemberRespBean> request = OkGo.<MemberRespBean>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerCount.php"));
                request.tag(mContext).params("id", application.getId(), new boolean[0])
                        .params("pid", application.getPid(), new boolean[0])
                        .params("token", application.getToken(), new boolean[0])
                        .params("userIdBuss", application.getUid(), new boolean[0]);
                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<MemberRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(MemberRespBean respBean) {
                        try {
                            // Uses the hiding variant of the status handler and applies the title
                            // only when that handler returns false.
                            if (!StatusHandler.statusCodeHideHandler(mContext, respBean)) {
                                String title = title(respBean.data.total);
                                title_middle_name.setText(title);
                                // The title is stored under tag_key_number on the same view whose
                                // text it sets, which is where the search box watcher reads it
                                // back from.
                                title_middle_name.setTag(R.id.tag_key_number, title);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                    }
                });
            } else {
                showToast(StringHelper.getNetworkString());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
