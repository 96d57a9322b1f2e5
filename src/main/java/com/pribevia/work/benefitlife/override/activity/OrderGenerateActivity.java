/*
 * Lets the user type a table number, attach order cards by scanning them, and submit the table
 * with its cards to the server. initSetting reads the delivery type, card limit and a TableBean
 * from the launching intent; initData wires the views and list, and loadTableBean copies the
 * bean's table number and non-empty card numbers into mData. mData and the bean's cardNo1 and
 * cardNo2 slots are changed together: a scan appends to mData and fills an empty slot, and a
 * delete clears the matching slot. A scan result returns through onActivityResult and is resolved
 * by queryTableInfo; submit sends the bean through postTableInfo and closes with RESULT_OK on
 * success.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.OrderGenerateAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TableBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ScanRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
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

/**
 * UI - 生成点单牌页面
 */
public class OrderGenerateActivity extends BaseActivity
        implements OnRefreshLoadMoreListener {
    /**
     * 数据
     */
    private final List<String> mData = new ArrayList<>();
    /**
     * Created in initData, so code that can run earlier checks it for null.
     */
    private Adapter mAdapter;
    /**
     * Table being edited; cardNo1 and cardNo2 are the two card slots sent on submit, and
     * initSetting replaces a null value with an empty bean.
     */
    private TableBean mTableBean;
    /**
     * Sent as the type parameter on submit; stays 1 unless the intent carries order_delivery_type.
     */
    private int mType = 1;
    /**
     * Upper bound on listed cards, checked before the scanner opens; callers can override the
     * default of 2 with the MAX_NUMBER extra.
     */
    private int mMaxNumber = 2;
    /**
     * Intent extra key under which callers pass the card limit.
     */
    public static final String MAX_NUMBER = "max_number";

    /**
     * Package-private so OrderGenerateActivity$$ViewBinder can assign these fields on bind and
     * clear them on unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    AppCompatTextView tv_tips;
    AppCompatTextView tv_submit;
    AppCompatEditText et_table_name;
    View view_line_one;
    View view_line_two;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;

    @Override
    public void initSetting() {
        super.initSetting();

        Intent intent = getIntent();
        // The delivery type arrives as an extra under order_delivery_type and is converted by
        // NumberHelper.getInteger, with the current mType passed as the fallback.
        mType = NumberHelper.getInteger(
                IntentHelper.getValue(intent, "order_delivery_type"), mType);
        mMaxNumber = IntentHelper.getValue(intent, MAX_NUMBER, mMaxNumber);
        // The bean comes from the data extra, with an empty bean as the default; the next
        // statement also replaces a null result so later code can read its fields.
        mTableBean = IntentHelper.getValue(intent, "data", new TableBean());

        // NPE
        mTableBean = mTableBean == null ? new TableBean() : mTableBean;
    }

    /**
     * Sets a transparent status bar before handing back the layout id, which is why initData pads
     * root_container below it.
     */
    @Override
    public int getContentViewId() {
        // 调用SuperClass的方法
        setStatusColor(Color.TRANSPARENT);

        return R.layout.activity_order_generate;
    }

    @Override
    public void initData() {
        // Padding is 0.75 of the status-bar height truncated to int; a 24px status bar gives 18px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("生成点单牌",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given mData and mTableBean; every change made here to mData is followed
        // by notifyDataSetChanged so the rows match.
        rv_container.setAdapter(mAdapter = new OrderGenerateAdapter(mContext, mTableBean, mData));

        // 设置
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);

                // An out-of-range position makes ArrayList.remove throw, which is only logged
                // here.
                try {
                    // 点击删除按钮时移除对应点单牌
                    if (view.getId() == R.id.iv_delete) {
                        // Removes the row by position, then clears whichever slot held that
                        // number; cardNo1 is compared first, so with cards A and B deleting
                        // position 1 removes B and blanks cardNo2.
                        String item = mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                        if (mTableBean != null) {
                            if (StringHandler.equals(item, mTableBean.cardNo1)) {
                                mTableBean.cardNo1 = "";
                            } else if (StringHandler.equals(item, mTableBean.cardNo2)) {
                                mTableBean.cardNo2 = "";
                            }
                        }

                        // 隐藏点线
                        view_line_two.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                } catch (Throwable e) {
                    // caught
                    Log.e(e.toString());
                }
            }
        });

        // 加载TableBean对象
        loadTableBean();
        // 触发刷新
        onRefresh(srl_container);
    }

    /**
     * Handles both submit and scan, reached through the binder's debounced listeners.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_submit:
                    String tableNo = StringHandler.defVal(et_table_name
                            .getText());
                    // Submit needs a typed table number and at least one listed card; only then is
                    // the number written into the bean and posted.
                    if (StringHandler.isEmpty(tableNo)) {
                        showToast("请输入桌号");
                    } else if (mData.isEmpty()) {
                        showToast("请添加点单牌");
                    } else {
                        if (mTableBean != null) {
                            mTableBean.tableNo = tableNo;

                            postTableInfo();
                        }
                    }
                    break;

                case R.id.tv_scan:
                    tableNo = StringHandler.defVal(et_table_name.getText());
                    if (StringHandler.isEmpty(tableNo)) {
                        showToast("请输入桌号");
                    } else if (mMaxNumber <= mData.size()) {
                        showToast(StringHandler.format("最多可绑定%s个点单牌", mMaxNumber));
                    } else {
                        // 打开扫码页面
                        Intent intent = new Intent(mContext, ScanActivity.class);
                        // Passes this class's canonical name under data; request code 9 is what
                        // onActivityResult matches to pick up the scan.
                        intent.putExtra("data", OrderGenerateActivity.class.getCanonicalName());
                        startActivityForResult(intent, 9);
                    }
                    break;
            }
        } catch (Throwable e) {
            // caught
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull to refresh and load more fetch nothing; they only end the refresh animation, and
        // initData calls this once to start in a settled state.
        finishRefreshHandler();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /**
     * Each dismissal of the loading dialog also ends any refresh or load-more animation, so
     * network callbacks that call dismissDialog stop both indicators.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();

        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9 with RESULT_OK and a non-null intent is handled, so a cancelled scan
        // changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        // 成功
        if (9 == requestCode
                && RESULT_OK == resultCode
                && data != null) {

            try {
                // The scanned text is read from SCAN_RESULT and sent to the server as the url
                // parameter; an empty value asks the user to retry.
                String url = IntentHelper.getValue(data, "SCAN_RESULT");
                if (StringHandler.isEmpty(url)) {
                    showToast("未扫描到结果，请重试！");
                } else {
                    queryTableInfo(url);
                }
            } catch (Throwable e) {
                // caught
                Log.e(e.toString());
            }
        }
    }

    /**
     * 加载 -- TableBean对象
     */
    private void loadTableBean() {
        // Rebuilds mData from the bean: clears it, restores the table number into the edit text,
        // then adds cardNo1 and cardNo2 in that order when non-empty, so mData ends with zero to
        // two entries; the adapter is refreshed only when it exists and the list is non-empty.
        try {
            if (mTableBean != null) {
                // 清空
                mData.clear();

                // 设置回显值
                if (!StringHandler.isEmpty(mTableBean.tableNo)) {
                    et_table_name.setText(mTableBean.tableNo);
                }
                if (!StringHandler.isEmpty(mTableBean.cardNo1)) {
                    mData.add(mTableBean.cardNo1);
                }
                if (!StringHandler.isEmpty(mTableBean.cardNo2)) {
                    mData.add(mTableBean.cardNo2);
                }

                // 避免异常
                if (mAdapter != null && !mData.isEmpty()) {
                    // 刷新数据
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            // caught
            Log.e(e.toString());
        }
    }

    /**
     * 处理 -- 结束刷新控件的刷新/加载动作
     */
    private void finishRefreshHandler() {
        // srl_container is null until the binder assigns it and again after unbind clears it, so
        // both finish calls sit behind a null check.
        try {
            // 避免空指针异常
            if (null != srl_container) {
                // 结束刷新动作
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            // caught
            Log.e(e.toString());
        }
    }

    /**
     * 更新 -- 桌号点单牌字段
     *
     * @param bean -- 点单牌扫码详情
     */
    private void updateTableInfo(ScanRespBean bean) {
        // Takes the card number from bean.data.number and adds it only when non-empty and not
        // already listed, then writes it into the first empty slot; with cardNo1 empty and cardNo2
        // holding B, a new card C goes into cardNo1.
        try {
            // 避免空指针异常
            if (null != bean && null != bean.data) {
                String cardNo = bean.data.number;
                if (!StringHandler.isEmpty(cardNo)) {
                    if (mData.contains(cardNo)) {
                        showToast("已存在相同的点单牌");
                    } else {
                        // 添加数据
                        mData.add(cardNo);

                        if (mTableBean != null) {
                            // 赋值
                            if (StringHandler.isEmpty(mTableBean.cardNo1)) {
                                mTableBean.cardNo1 = cardNo;
                            } else if (StringHandler.isEmpty(mTableBean.cardNo2)) {
                                mTableBean.cardNo2 = cardNo;
                            }
                        }
                    }
                }
            }

            // The list refresh and the submit relabel run after every response that reaches this
            // method, even when no number was added.
            if (mAdapter != null) {
                // 刷新
                mAdapter.notifyDataSetChanged();
            }

            tv_submit.setText("保存");
            // 隐藏点线
            view_line_two.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            // caught
            Log.e(e.toString());
        }
    }

    /**
     * 查询 -- 桌号/点单牌字段
     */
    private void queryTableInfo(String url) {
        try {
            // 判断网络是否连通
            if (!NetworkHelper.hasConnected()) {
                // 提示
                showToast(StringHelper.getNetworkString());
                // 隐藏圆圈
                dismissDialog();
            } else {
                // The loading dialog is shown only while no card is listed; dismissDialog runs on
                // each exit path, whether offline, success, failure or an exception.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                // 网络请求
                RequestHelper.execute(OkGo.<ScanRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/Scan.php"))
                        .tag(mContext)
                        .params("url", url), new Callback<ScanRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(ScanRespBean bean) {
                        // A true result from statusCodeHandler skips updateTableInfo, and
                        // dismissDialog still runs after the try block.
                        try {
                            // 若处理好了异常状态码，则不再更新UI
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // 解析数据
                                updateTableInfo(bean);
                            }
                        } catch (Throwable e) {
                            // caught
                            Log.e(e.toString());
                        }

                        // 隐藏 -- 蒙层
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // caught
                        Log.e(e.toString());

                        // 隐藏 -- 蒙层
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // caught
            Log.e(e.toString());

            // 隐藏
            dismissDialog();
        }
    }

    /**
     * 提交 -- 桌号牌信息
     */
    private void postTableInfo() {
        // Reads the bean's fields directly, relying on onClick having checked mTableBean for null
        // before calling.
        try {
            // 判断网络是否连通
            if (!NetworkHelper.hasConnected()) {
                // 提示
                showToast(StringHelper.getNetworkString());
                // 隐藏圆圈
                dismissDialog();
            } else {
                // Submit is only reached with a non-empty mData, so from onClick the dialog is
                // always shown; dismissDialog closes it on every exit path.
                if (!mData.isEmpty()) {
                    showsDialog();
                }

                // 网络请求
                RequestHelper.execute(OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TableNumberInfoSet.php"))
                        .tag(mContext)
                        .params("tableId", mTableBean.tableId)
                        .params("tableNo", mTableBean.tableNo)
                        .params("number1", mTableBean.cardNo1)
                        .params("number2", mTableBean.cardNo2)
                        .params("type", mType), new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        // When the status is not handled, shows the server message, returns
                        // RESULT_OK to the caller and finishes; dismissDialog still runs after
                        // finish.
                        try {
                            // 若处理好了异常状态码，则不再更新UI
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // show
                                showToast(bean.msg);
                                // set
                                setResult(RESULT_OK);
                                // close
                                finish();
                            }
                        } catch (Throwable e) {
                            // caught
                            Log.e(e.toString());
                        }

                        // 隐藏 -- 蒙层
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // caught
                        Log.e(e.toString());

                        // 隐藏 -- 蒙层
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // caught
            Log.e(e.toString());

            // 隐藏
            dismissDialog();
        }
    }
}
