/*
 * Shows a three-column grid of marketing entries fetched from the server, with pull-to-refresh and
 * a back button. initData sets up the title bar, the grid and the listeners. queryData posts the
 * account id and token, refills the shared mList in place and notifies the adapter. Every exit
 * path of a request calls dismissDialog, which also stops the refresh indicator. Loading starts
 * from onResume, from onConnected while the list is empty, from onValidState and from the pull
 * gesture.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.MarketingAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.MarketIndexRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class MarketingActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.title_left_image)
    View goback;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter receives this list object, and the activity only clears and refills it, never
     * reassigns it, so the adapter and the click handler index the same data.
     */
    private List<MarketIndexBean> mList = new ArrayList<>();
    private MarketingAdapter mAdapter;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.parseColor("#FAFAFA"));
        // On API 23 and later, LIGHT_STATUS_BAR gives dark status-bar icons over the light #FAFAFA
        // colour; older versions lack that flag and get LAYOUT_STABLE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);/*黑色*/
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        return R.layout.activity_marketing;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, truncated by the cast: a 75px
        // status bar gives 56.25, so 56px.
        ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));

        //头部
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("推广工具", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        //列表
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MarketingAdapter(R.layout.item_marketing, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // position indexes mList directly. When dispatchPage returns false, no page was
                // opened for the entry and a toast is shown instead. Any exception, such as an
                // out-of-range position, is only logged.
                if (!DispatchPage.dispatchPage(mContext, mList.get(position)
                        , MarketingActivity.class.getSimpleName())) {
                    showToast("敬请期待");
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        });

        //刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> queryData());
    }

    @Override
    public boolean inspect() {
        super.inspect();
        // Reports true whatever the base class returns.
        return true;
    }

    @Override
    public int onConnected(int state) {
        try {
            // Fetches only when nothing has loaded yet, so a reconnect after data has arrived
            // keeps the current list.
            if (mList.isEmpty()) {
                queryData();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return super.onConnected(state);
    }

    @Override
    public LoadingDialog dismissDialog() {
        try {
            // dismissDialog is reached from request callbacks, and refreshLayout is null once the
            // unbinder has run, so it is checked before use.
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog();
    }

    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The loading dialog appears only while the list is empty; when data is already on
                // screen, the refresh indicator is the only feedback.
                if (mList.isEmpty()) {
                    showsDialog();
                }
                RequestHelper.execute(OkGo.<MarketIndexRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/MarketingIndex.php"))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                        , new com.pribevia.work.benefitlife.override.callback.Callback<MarketIndexRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(MarketIndexRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        List<MarketIndexBean> items = bean.data;
                                        // An empty or null data list leaves the previous items on
                                        // screen rather than clearing them.
                                        if (null != items && !items.isEmpty()) {
                                            mList.clear();
                                            mList.addAll(items);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // Runs after success, after a status code handled by
                                // StatusHandler, and after an exception, so the dialog and the
                                // refresh indicator stop in each case.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(e.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryData();
    }

    @Override
    public <T> int onValidState(T response) {
        try {
            super.onValidState(response);
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
        // Returns 1 regardless of the base result or any exception.
        return 1;
    }

    @OnClick({R.id.title_left_image})
    public void onClick(View view) {
        try {
            // Only the bound back image finishes the screen, and it passes RESULT_OK to the
            // caller.
            if (view == goback) {
                setResult(RESULT_OK);
                finish();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                // The back key goes through the back image's listener, so it sets RESULT_OK and
                // finishes the screen like a tap. Returning true consumes the key, so the default
                // back handling does not also run.
                goback.callOnClick();
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
