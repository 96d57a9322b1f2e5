/*
 * Lets the user build a list of package rows, each with product, number, unit, price and mark, and
 * then submit them to BillHotGalleryActivity. At start it reads a BillHotBundleBean from the
 * intent, seeds one row by clicking tv_tips in code, and posts a request for the available units.
 * The response replaces mUnit and refreshes the adapter. mData is the list BillHotAddAdapter
 * shows, so each add or delete is followed by notifyDataSetChanged. Pull-to-refresh and load-more
 * both re-run the unit query, and each query path ends in dismissDialog, which also stops the
 * refresh indicators.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.BillHotAddAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotAddBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParamInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UnitInfoRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.ICallback;
import com.pribevia.work.benefitlife.override.callback.OCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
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

import java.util.ArrayList;
import java.util.List;

public class BillHotAddActivity extends BaseActivity implements OnRefreshLoadMoreListener, ICallback<Integer>, OCallback<View, Integer> {
    /**
     * Set by BillHotAddActivity$$ViewBinder and set back to null by its unbinder.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView tv_tips;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    TextView tv_submit;

    /**
     * The same list object is handed to BillHotAddAdapter, so any change here must be followed by
     * notifyDataSetChanged to appear on screen.
     */
    private final List<BillHotAddBean> mData = new ArrayList<>();
    /**
     * Unit choices returned by the server; each new row is built with this list, and the list is
     * cleared and refilled on every accepted response.
     */
    private final List<ParamInfoBean> mUnit = new ArrayList<>();
    /**
     * Carries the incoming bundle and turns the rows into the submit payload through
     * buildMealDetails.
     */
    private BillHotBundleBean mBillHotBundleBean;
    private Adapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_hot_add;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // The "data" extra is read with a new BillHotBundleBean as the fallback value; any failure
        // in this block is only logged.
        try {
            setStatusColor(Color.TRANSPARENT);
            // Bundle
            mBillHotBundleBean = IntentHelper.getValue(getIntent(), "data", new BillHotBundleBean());
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, truncated to an int: a 96 px
        // status bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        // MultipleTitleBar
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("套餐详细", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#FF333333"));
        // SmartRefreshLayout
        srl_container.setEnableRefresh(true);
        // The activity itself is the refresh and load-more listener, and both paths end in
        // queryUnitInfo.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // RecyclerView
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // mAdapter is assigned inline here, before the seeding click below; onClick adds a row
        // only when mAdapter is not null.
        rv_container.setAdapter(mAdapter = new BillHotAddAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);
                    // List.delete
                    if (R.id.tv_delete == v.getId() && mAdapter != null) {
                        // The last remaining row cannot be deleted: with two rows, deleting one
                        // leaves one, and the next delete only shows the toast.
                        if (mData.size() == 1) {
                            showToast("至少包含一个套餐");
                        } else {
                            // position indexes mData directly because the adapter was built on
                            // this same list.
                            mData.remove(position);
                            // BillHotAddAdapter.notifyDataSetChanged
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // 添加一条套餐
        tv_tips.callOnClick();
        // 参数信息
        onRefresh(srl_container);
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // tv_tips and tv_add both append a row. initData triggers tv_tips through
                // callOnClick, which goes through the binder's debounced listener, to seed the
                // first row before the units arrive.
                case R.id.tv_tips:
                case R.id.tv_add:
                    if (mAdapter != null) {
                        // List.add & BillHotAddAdapter.notifyDataSetChanged
                        mData.add(new BillHotAddBean(mUnit));
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.tv_submit:
                    // When a row fails the check, verify shows a toast and returns false, so
                    // nothing is started.
                    if (verify()) {
                        Intent startActivity = new Intent();
                        startActivity.setClass(mContext, BillHotGalleryActivity.class);
                        startActivity.putExtra("from", BillHotAddActivity.class.getCanonicalName());
                        // The rows are turned into the "data" extra by the bundle's
                        // buildMealDetails, and this class's canonical name is sent as "from".
                        startActivity.putExtra("data", mBillHotBundleBean.buildMealDetails(mData));
                        // Request code 1000 is matched in onActivityResult.
                        startActivityForResult(startActivity, 1000);
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 参数信息
        queryUnitInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more does no paging; it repeats the unit query and never extends the list.
        onRefresh(refreshLayout);
    }

    /**
     * Stores the value as a tag on the RecyclerView under R.id.tag_listener and returns -1 in
     * every case.
     */
    @Override
    public int callback(Integer value) {
        try {
            if (rv_container != null) {
                rv_container.setTag(R.id.tag_listener, value);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        // 默认值
        return -1;
    }

    @Override
    public int callback(View view, Integer value) {
        try {
            // 点击加载
            if (mUnit.isEmpty()) {
                onRefresh(srl_container);
                return value;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        // 默认值
        return -1;
    }

    @Override
    public LoadingDialog dismissDialog() {
        // 结束刷新/加载
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request with RESULT_OK closes this screen, passing RESULT_OK on to the
        // caller; any other result leaves the rows in place.
        if (1000 == requestCode && RESULT_OK == resultCode) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    private void finishRefreshHandler() {
        // 结束刷新/加载
        try {
            if (srl_container != null) {
                // Both are finished because the same query serves refresh and load-more, and this
                // method cannot tell which one started it.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Checks rows in order and stops at the first missing field or failed number check, naming the
     * row one-based: a bad price at index 2 is reported as row 3. Null rows are skipped, and an
     * empty list passes. An exception returns false.
     */
    private boolean verify() {
        try {
            // Set by the first row whose mark is empty; it only controls the log line below and
            // never fails the check.
            boolean verify = false;
            for (int index = 0; index < mData.size(); index++) {
                BillHotAddBean billHotAddBean = mData.get(index);
                if (billHotAddBean != null) {
                    if (TextUtils.isEmpty(billHotAddBean.product)) {
                        // product
                        showToast(StringHandler.format("第%s条信息，请输入名称", index + 1));
                        return false;
                    } else if (TextUtils.isEmpty(billHotAddBean.number)) {
                        // number
                        showToast(StringHandler.format("第%s条信息，请输入数量", index + 1));
                        return false;
                    } else if (!NumberHelper.verify(billHotAddBean.number, String.valueOf(0))) {
                        // number
                        showToast(StringHandler.format("第%s条信息，数量应大于零", index + 1));
                        return false;
                    } else if (TextUtils.isEmpty(billHotAddBean.unit)) {
                        // unit
                        showToast(StringHandler.format("第%s条信息，请选择单位", index + 1));
                        return false;
                    } else if (TextUtils.isEmpty(billHotAddBean.price)) {
                        // price
                        showToast(StringHandler.format("第%s条信息，请输入价格", index + 1));
                        return false;
                    } else if (!NumberHelper.verify(billHotAddBean.price, String.valueOf(0))) {
                        // price
                        showToast(StringHandler.format("第%s条信息，价格应大于零", index + 1));
                        return false;
                    } else if (!verify && TextUtils.isEmpty(billHotAddBean.mark)) {
                        // 标识
                        verify = true;
                    }
                }
            }
            if (verify) {
                // 提示异常
                Log.e("信息中有未填写的备注");
            }
            // Reached when every non-null row passed, whether or not its mark is filled.
            return true;
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return false;
    }


    private void updateUnitInfo(UnitInfoRespBean unitInfoRespBean) {
        try {
            // mUnit is cleared even when the response carries no data, so an accepted but empty
            // response leaves no unit choices.
            mUnit.clear();
            if (unitInfoRespBean != null) {
                List<ParamInfoBean> data = unitInfoRespBean.data;
                if (data != null && !data.isEmpty()) {
                    mUnit.addAll(data);
                }
            }
            // Ensures at least one row after an accepted response, without adding another row on
            // later refreshes.
            if (mData.isEmpty()) {
                mData.add(new BillHotAddBean(mUnit));
            }
            // BillHotAddAdapter.notifyDataSetChanged
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryUnitInfo() {
        try {
            // When offline, no request is sent, but dismissDialog still runs so that a
            // pull-to-refresh indicator stops.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Data
                IntrepidApplication application = IntrepidApplication.getInstance();
                // The request is tagged with mContext, which OkGo can use to cancel it; the
                // application's id and token are sent as form parameters.
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/SetMealUnit.php")).tag(mContext);
                request.params("id", application.getId(), new boolean[0]);
                request.params("token", application.getToken(), new boolean[0]);
                // Network
                RequestHelper.execute(request, new Callback<UnitInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UnitInfoRespBean unitInfoRespBean) {
                        try {
                            // Units are applied only when statusCodeHandler returns false, and
                            // dismissDialog runs afterward in either case.
                            if (!StatusHandler.statusCodeHandler(mContext, unitInfoRespBean)) {
                                updateUnitInfo(unitInfoRespBean);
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
            // A failure while building or sending the request is logged, and the dialog and
            // indicators are still closed.
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
