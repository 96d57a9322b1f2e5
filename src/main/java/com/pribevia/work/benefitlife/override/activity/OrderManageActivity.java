/*
 * Shows a pageable list of TableBean entries for one delivery type. The user can delete an entry
 * or open OrderGenerateActivity to edit or add one, and the list reloads when that screen returns
 * RESULT_OK. initData wires the refresh layout and the adapter and then starts the first load.
 * onRefresh and onLoadMore set mPage and call queryManageInfo, whose response replaces mData on
 * page 1 and appends to it otherwise. mData is shared with the adapter, and dismissDialog is the
 * common end of every request path.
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
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.OrderManageAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TableBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.TableManageRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.TableManageDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderManageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    View root_container;
    MultipleTitleBar mtb_title;
    AppCompatTextView tv_tips;
    AppCompatTextView tv_submit;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;

    /**
     * Backing list shared by reference with OrderManageAdapter; every change here is followed by
     * notifyDataSetChanged so the adapter shows it.
     */
    private final List<TableBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Delivery type sent with every request and passed to the editor; initSetting replaces it from
     * the order_delivery_type extra, with 1 as the fallback handed to NumberHelper.getInteger.
     */
    private int mType = 1;
    /**
     * Page of the most recent request: onRefresh sets it to 1 and onLoadMore raises it. A failed
     * load lowers it again so the next load-more retries the same page.
     */
    private int mPage;

    @Override
    public void initSetting() {
        super.initSetting();
        String type = IntentHelper.getValue(getIntent(), "order_delivery_type");
        mType = NumberHelper.getInteger(type, mType);
    }

    @Override
    public int getContentViewId() {
        // The status bar is made transparent before the layout id is returned.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_order_manage;
    }

    @Override
    public void initData() {
        int status_height = ViewHelper.getStatusHeight();
        // The padding is three quarters of the status bar height, truncated: a 100 px status bar
        // gives 75 px.
        status_height = (int) (status_height * 0.75f);
        ViewHelper.setPadding(root_container, status_height);
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("点单牌管理", ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives mData itself, so clearing or appending to mData changes what it
        // shows once it is notified.
        rv_container.setAdapter(mAdapter = new OrderManageAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                super.onItemClick(itemView, position);
                // Errors in the click handler, such as a position no longer present in mData, are
                // only logged.
                try {
                    int id = itemView.getId();
                    // The listener receives the clicked child view, so that child's id chooses
                    // between delete and edit; any other id does nothing.
                    if (id == R.id.tv_delete) {
                        // 删除
                        postManageInfo(mData.get(position));
                    } else if (id == R.id.tv_edit) {
                        // 编辑
                        Intent intent = new Intent();
                        // The selected bean is passed whole; the cast requires TableBean to be
                        // Serializable at run time.
                        intent.putExtra("data", (Serializable) mData.get(position));
                        intent.setClass(mContext, OrderGenerateActivity.class);
                        intent.putExtra("from", OrderManageActivity.class.getCanonicalName());
                        intent.putExtra("order_delivery_type", String.valueOf(mType));
                        // Request code 1000 is the value onActivityResult checks before reloading.
                        startActivityForResult(intent, 1000);
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // The first load goes through onRefresh so that mPage starts at 1.
        onRefresh(srl_container);
    }

    /**
     * Called through the debounced listener the view binder puts on tv_submit; it starts the
     * editor like the edit path but without a data extra.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // 添加新点单牌
            Intent intent = new Intent();
            intent.setClass(mContext, OrderGenerateActivity.class);
            intent.putExtra("from", OrderManageActivity.class.getCanonicalName());
            intent.putExtra("order_delivery_type", String.valueOf(mType));
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        queryManageInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request is sent; queryManageInfo lowers it again if the load fails.
        mPage++;
        queryManageInfo();
    }

    /**
     * Every request outcome calls this, so stopping both indicators and updating the empty state
     * here covers success, failure and no network alike.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        showDefaultHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the editor started with code 1000 that finished with RESULT_OK
        // reloads the list from page 1.
        if (requestCode == 1000 && RESULT_OK == resultCode) {
            // 刷新
            try {
                onRefresh(srl_container);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                // Both indicators are finished because this runs after either a refresh or a
                // load-more.
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void showDefaultHandler() {
        try {
            if (srl_container != null) {
                // With no entries the refresh layout is hidden and both gestures are disabled;
                // with one or more entries it is shown and both are enabled.
                boolean enable = mData.isEmpty();
                srl_container.setEnableRefresh(!enable);
                srl_container.setEnableLoadMore(!enable);
                srl_container.setVisibility(enable ? View.GONE : View.VISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateManageInfo(TableManageRespBean resp) {
        if (resp != null) {
            try {
                TableManageDataBean data = resp.data;
                if (data != null) {
                    // The server supplies the title on the bar, replacing the one set in initData.
                    mtb_title.setTitle(data.pageTitle);
                    // Page 1 replaces the list and later pages append to it: a refresh returning
                    // 10 items followed by a load-more returning 5 leaves 15 in mData.
                    if (1 == mPage) mData.clear();
                    List<TableBean> list = data.list;
                    // A null or empty list leaves mData untouched, so an empty later page adds
                    // nothing while an empty page 1 leaves the list cleared.
                    if (list != null && !list.isEmpty()) {
                        mData.addAll(list);
                    }
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    private void queryManageInfo() {
        try {
            // Without a connection no request is sent, and the page number is rolled back as on
            // failure.
            if (!NetworkHelper.hasConnected()) {
                // If onLoadMore raised mPage from 2 to 3, it goes back to 2; page 1 is never
                // lowered.
                if (mPage > 1) mPage--;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The loading dialog appears only while the list is empty.
                if (mData.isEmpty()) showsDialog();
                // The request is tagged with mContext, which lets OkGo find pending calls by that
                // tag.
                RequestHelper.execute(
                        OkGo.<TableManageRespBean>post(ServerHelper.
                                buildServer("/HuiLife_Api/MerchantSideA/TableNumberList.php"))
                                .tag(mContext)
                                .params("type", mType)
                                .params("page", mPage),
                        new com.pribevia.work.benefitlife.override.callback.Callback<TableManageRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(TableManageRespBean resp) {
                                try {
                                    // The response is applied only when statusCodeHandler returns
                                    // false; a true result skips updateManageInfo.
                                    if (!StatusHandler.statusCodeHandler(mContext, resp))
                                        updateManageInfo(resp);
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // Called outside the try so the indicators stop even if applying
                                // the response throws.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                // Same rollback as the no-network path, so the failed page is
                                // requested again next time.
                                if (mPage > 1) mPage--;
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            if (mPage > 1) mPage--;
            dismissDialog();
        }
    }

    /**
     * Deletes one entry on the server by its tableId and the current type, and on success removes
     * that bean from the list and shows the server's message.
     */
    private void postManageInfo(final TableBean tableBean) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                if (mData.isEmpty()) showsDialog();
                RequestHelper.execute(
                        OkGo.<BaseRespBean>post(ServerHelper.
                                buildServer("/HuiLife_Api/MerchantSideA/TableNumberInfoDel.php"))
                                .tag(mContext)
                                .params("tableId", tableBean.tableId)
                                .params("type", mType),
                        new com.pribevia.work.benefitlife.override.callback.Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean resp) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                                        // Removal goes through equals on the bean taken at click
                                        // time rather than its position, so it still finds the
                                        // entry if positions shifted while the request was
                                        // pending.
                                        mData.remove(tableBean);
                                        mAdapter.notifyDataSetChanged();
                                        showToast(resp.msg);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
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
