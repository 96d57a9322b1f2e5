/*
 * Shows a titled, single-column list of marketing entries; the header, subtitle and items all come
 * from one server request. initData reads the "from" extra, sets up the list and its click
 * handling, then calls queryData once, with no refresh or reload on resume. The response's index
 * fills the title bar and its title fills tvTitle. Its items refill mList in place before the
 * adapter is notified.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.MarketingIndexAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.MarketIndexNewRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class MarketingIndexActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "from" extra with "1" passed as the default, and sent to the server as the
     * "type" parameter.
     */
    private String mFrom;
    /**
     * The adapter receives this list object, and it is only cleared and refilled, so positions in
     * the click handler match what the adapter shows.
     */
    private List<MarketIndexBean> mList = new ArrayList<>();
    private MarketingIndexAdapter mAdapter;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_marketing_index;
    }

    @Override
    public void initData() {
        //参数
        mFrom = IntentHelper.getValue(getIntent(), "from", "1");

        // Same three-quarter status-bar padding as the grid screen: a 48px status bar gives 36px
        // of top padding.
        ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));

        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MarketingIndexAdapter(R.layout.item_marketing_index, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // When dispatchPage returns false, no page was opened for the entry and a
                    // toast is shown; exceptions, such as an out-of-range position, are only
                    // logged.
                    if (!DispatchPage.dispatchPage(mContext, mList.get(position)
                            , MarketingIndexActivity.class.getSimpleName())) {
                        showToast("敬请期待");
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        // This is the only call to queryData, so the data loads once each time the screen is
        // created.
        queryData();
    }

    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Unlike the grid screen, the loading dialog is shown on every request, whether or
                // not the list already holds items.
                showsDialog();
                RequestHelper.execute(OkGo.<MarketIndexNewRespBean>post(ServerHelperP1.buildServer("/Shopplus/Menulist/MenuList"))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                                .params("type", mFrom)
                        , new com.pribevia.work.benefitlife.override.callback.Callback<MarketIndexNewRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(MarketIndexNewRespBean bean) {
                                try {
                                    // The response fields are read only when statusCodeHandler
                                    // returns false. A null data object throws inside this try,
                                    // the exception is logged, and the dialog is still dismissed
                                    // below.
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        String title = bean.data.index;
                                        // The title bar is configured only here, so it keeps no
                                        // title or back image until a successful response arrives.
                                        mtb_title.setLeftImage(R.mipmap.icon_left)
                                                .setTitle(title, ResourcesHelper.getDimension(R.dimen.sp_17)
                                                        , Color.parseColor("#333333"));
                                        tvTitle.setText(bean.data.title);

                                        //列表
                                        List<MarketIndexBean> items = bean.data.items;
                                        // An empty or null items list keeps whatever was shown
                                        // before, even though the title and subtitle were already
                                        // updated above.
                                        if (null != items && !items.isEmpty()) {
                                            mList.clear();
                                            mList.addAll(items);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(e.toString());
                                // A failure only logs and closes the dialog; the list stays as it
                                // was and nothing retries the request.
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
