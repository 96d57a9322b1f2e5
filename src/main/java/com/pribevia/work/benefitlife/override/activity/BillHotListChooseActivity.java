/*
 * Shows a paged, pull-to-refresh list of items fetched by POST with a pageNo parameter, and
 * returns the tapped item's id and title as the activity result. initData binds the adapter to the
 * shared mData list and then calls onRefresh, which resets mPage to 1; onLoadMore increments it,
 * and both go through queryBillInfo. Responses pass to updateBillInfo, which replaces the list on
 * page 1 and appends to it otherwise. Every request path ends in dismissDialog, which this class
 * extends to stop the refresh and load-more animations and to hide the list when it is empty.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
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
import com.pribevia.work.benefitlife.override.adapter.BillHotChooseAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillListBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillListRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BillHotListChooseActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_right_name;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    /**
     * 1-based page number sent as pageNo; onRefresh resets it and onLoadMore bumps it before each
     * query.
     */
    private int mPage;
    private BillHotChooseAdapter mAdapter;
    /**
     * The adapter is given this same instance, so it is only mutated in place and changes show
     * after notifyDataSetChanged.
     */
    private final List<BillListBean> mData = new ArrayList<>();
    /**
     * Id read from the "id" extra, used to flag the matching item as each page arrives.
     */
    private String mId;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_bill_hot_list_choose;
    }

    @Override
    public void initData() {
        // 设置沉浸
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mId = IntentHelper.getValue(getIntent(), "id");

        // 标题
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("\u9009\u62e9\u79d2\u6740\u5546\u54c1", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightText("\u6dfb\u52a0", ResourcesHelper.getDimension(R.dimen.sp_14), Color.parseColor("#FD9E2F"));

        // 刷新组件
        srl_container.setOnRefreshLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new BillHotChooseAdapter(R.layout.item_bill_hot_choose, mData));
        // Only items whose isSelected is 0 react to a tap. The launching intent is reused as the
        // result, so its other extras carry over with id and name overwritten.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            BillListBean bean = mData.get(position);
            if (bean.isSelected == 0) {
                Intent data = getIntent();
                data.putExtra("id", bean.id);
                data.putExtra("name", bean.title);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        // Calls the listener method directly, so page 1 loads without any pull gesture.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_right_name: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BillHotReleaseActivity.class);
                    intent.putExtra("from", BillHotListChooseActivity.class.getCanonicalName());
                    // Request code 1000 is matched in onActivityResult to reload the list.
                    startActivityForResult(intent, 1000);
                }
                break;
                case R.id.iv_backs: {
                    finish();
                }
                break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        queryBillInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Because mPage is no longer 1, updateBillInfo appends this page to the existing rows
        // instead of replacing them.
        mPage += 1;
        queryBillInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();

                // With no items, the whole refresh layout is hidden, so an empty first page shows
                // neither a list nor a pull area.
                if (mData.isEmpty()) {
                    srl_container.setVisibility(View.GONE);
                } else {
                    srl_container.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateBillInfo(BillListRespBean bean) {
        try {
            // Page 1 means a refresh: old rows are dropped and load-more is re-enabled, since an
            // earlier empty page may have disabled it.
            if (1 == mPage) {
                mData.clear();
                srl_container.setNoMoreData(false);
            }
            // A null bean or data adds nothing, but the adapter is still notified; on page 1 this
            // leaves the list empty.
            if (bean != null && bean.data != null) {
                List<BillListBean> beans = bean.data.seckills;
                if (beans != null && !beans.isEmpty()) {
                    mData.addAll(beans);
                    // 预加载选择项
                    for (BillListBean temp : mData) {
                        if (mId.equals(temp.id)) {
                            temp.isChoosed = true;
                            break;
                        }
                    }
                } else {
                    // An empty or null page is taken as the end, so the footer stops offering more
                    // pages until the next refresh.
                    srl_container.finishLoadMoreWithNoMoreData();
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 查询秒杀商品
     */
    private void queryBillInfo() {
        try {
            // When offline, a toast is shown and dismissDialog stops the refresh animation without
            // sending any request.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The blocking dialog appears only when nothing is on screen, such as the first
                // load; otherwise the refresh header shows progress.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                IntrepidApplication.getInstance();
                // Tagging with mContext groups the request under this activity's context in OkGo.
                PostRequest<BillListRespBean> request = OkGo.<BillListRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillProductList.php"))
                        .tag(mContext)
                        .params("pageNo", mPage);

                RequestHelper.execute(request, new Callback<BillListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BillListRespBean bean) {
                        try {
                            // The list is updated only when statusCodeHandler returns false; a
                            // true result leaves mData as it was.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                updateBillInfo(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Placed outside the try, so the dialog and refresh state are cleared even
                        // when the update throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable err) {
                        Log.e(err.toString());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the screen launched with code 1000 triggers a reload from page 1.
        if (requestCode == 1000 && Activity.RESULT_OK == resultCode) {
            try {
                onRefresh(srl_container);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }
}
