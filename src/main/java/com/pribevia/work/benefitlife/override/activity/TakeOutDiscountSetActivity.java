/*
 * Lets a merchant edit takeout discount rules, each a price range with a discount, plus an on/off
 * flag, and then posts them. initData wires the title bar, switch and rule list, seeds one rule
 * row and calls queryData. queryData loads the current flag, rule limit and rules from the server
 * into mOpen, mLimit and mList. The adapter's child clicks grow or shrink mList in place. The
 * confirm button runs onViewClicked, which checks every rule and the order between neighbours
 * before saveData posts mList as JSON and, on success, returns is_open to the caller and finishes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.TakeoutDiscountAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.TakeoutDiscountBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.TakeoutDiscountRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.TakeoutDiscountDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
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

/**
 * 外卖折扣设置
 */
public class TakeOutDiscountSetActivity extends BaseActivity {

    /**
     * Package-private so the generated view binder can assign and clear them.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    Switch switchShare;
    RecyclerView recyclerView;
    TextView tvOpen;
    TextView tvOpenTip;

    private TakeoutDiscountAdapter mAdapter;
    /**
     * Flag sent as is_discount, 1 when the switch is on and 0 when off; the server's is_open
     * overwrites the default of 1.
     */
    private int mOpen = 1;
    /**
     * Replaced by the server's limit_num; the add row lets mList reach this size and no further,
     * e.g. 10 rows with the default.
     */
    private int mLimit = 10;//规则最大数量
    /**
     * Title given to each new rule row; it is updated to the first loaded rule's title.
     */
    private String mItemTitle = "订单满";
    /**
     * Backing list shared with the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<TakeoutDiscountBean> mList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        // Sets the status bar colour as a side effect before handing back the layout id.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_takeout_discount_set;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height: a height of 80 gives 60, and
        // 75 gives 56 because the int cast truncates 56.25.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left).
                setTitle("外卖折扣设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).
                setRightThreeInvisibleImage();

        switchShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only mOpen changes here; nothing is sent until confirm.
                mOpen = isChecked ? 1 : 0;
            }
        });

        // Seeds one row so the list has its position-0 add row before server data arrives;
        // queryData replaces it only when the server returns rules.
        TakeoutDiscountBean bean = new TakeoutDiscountBean(mItemTitle);
        mList.add(bean);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TakeoutDiscountAdapter(R.layout.item_takeout_discount_set, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The first row adds a rule, every other row removes itself
                if (position == 0) {
                    // With mLimit 10 and 9 rows, one more is added; at 10 rows the toast reports
                    // the limit instead.
                    if (mList.size() < mLimit) {
                        TakeoutDiscountBean bean = new TakeoutDiscountBean(mItemTitle);
                        mList.add(bean);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("最多添加" + mLimit + "条");
                    }
                } else {
                    // Position 0 never reaches this branch, so the list keeps at least one row.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        queryData();
    }

    /**
     * Validates each rule, then its next neighbour, and requires the current max to be below the
     * next min. For example, rules 0–50 and 50–100 fail because 50 >= 50, while 0–50 and 51–100
     * pass. The last rule has no neighbour, so only verifyValue checks it. Any failure shows a
     * toast and returns before saveData.
     */
    public void onViewClicked() {
        int index = 0;
        for (TakeoutDiscountBean bean : mList) {
            if (verifyValue(bean)) {
                return;
            } else if (mList.size() > 1 && mList.size() > index + 1) {
                TakeoutDiscountBean mBean = mList.get(index + 1);
                //第一个最大值与第二个最小值 验证
                if (verifyValue(mBean)) {
                    return;
                } else if (Integer.parseInt(bean.max) >= Integer.parseInt(mBean.min)) {
                    showToast("价格区间填写有误");
                    return;
                }
            }
            index++;
        }
        saveData();
    }

    /**
     * 验证传值
     *
     * @param bean bean
     * @return boolean
     */
    private boolean verifyValue(TakeoutDiscountBean bean) {
        // Returns true when the rule is invalid, after showing a toast. Empty fields fail first,
        // and min equal to max is allowed. A discount must lie in 0.1 to 10 inclusive, so 10
        // passes and 0.05 fails.
        if (TextUtils.isEmpty(bean.min) || TextUtils.isEmpty(bean.max) || TextUtils.isEmpty(bean.discount)) {
            showToast("请完善商品价格或折扣");
            return true;
        } else if (Integer.parseInt(bean.min) > Integer.parseInt(bean.max)) {
            showToast("价格区间填写有误");
            return true;
        } else if (Double.parseDouble(bean.discount) < 0.1 || Double.parseDouble(bean.discount) > 10) {
            showToast("折扣填写有误，10 ~ 0.1 之间");
            return true;
        }
        return false;
    }

    /**
     * 获取数据
     */
    private void queryData() {
        try {
            // Without a connection only a toast is shown and the seeded row stays.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                // Posts the stored id and token, and the response is parsed as
                // TakeoutDiscountRespBean.
                RequestHelper.execute(
                        OkGo.<TakeoutDiscountRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TakeAwayDiscountSet.php")).
                                tag(mContext).
                                params("id", Config.ID).
                                params("token", Config.TOKEN),
                        new Callback<TakeoutDiscountRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(TakeoutDiscountRespBean require) {
                                try {
                                    // A false result from statusCodeHandler is taken as success,
                                    // and only then is the screen filled.
                                    if (!StatusHandler.statusCodeHandler(mContext, require)) {
                                        TakeoutDiscountDataBean data = require.data;
                                        if (null != data) {
                                            String title = data.title;
                                            if (!TextUtils.isEmpty(title)) {
                                                mtb_title.setTitle(title);
                                            }
                                            tvOpen.setText(data.open_title);
                                            tvOpenTip.setText(data.open_label);
                                            mOpen = data.is_open;
                                            // setChecked also fires the switch listener when the
                                            // state changes, which sets mOpen to the same value.
                                            switchShare.setChecked(1 == mOpen);

                                            mLimit = data.limit_num;

                                            List<TakeoutDiscountBean> discount_set = data.discount_set;
                                            // An empty or missing rule list keeps the local rows,
                                            // including the seeded one.
                                            if (discount_set != null && !discount_set.isEmpty()) {
                                                mList.clear();
                                                mList.addAll(discount_set);
                                                mAdapter.notifyDataSetChanged();
                                                // Read after the refill, so mList has at least one
                                                // entry here.
                                                mItemTitle = mList.get(0).title;
                                            }

                                        }
                                    }
                                } catch (Throwable tr) {
                                    Log.e(tr.toString());
                                }
                                // Runs after the try so the dialog closes even when handling the
                                // response throws.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable failure) {
                                Log.e(failure.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable tr) {
            // Errors raised while building or sending the request land here and still close the
            // dialog.
            Log.e(tr.toString());
            dismissDialog();
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                // Sends the flag and the whole mList serialised by Gson as a JSON array.
                RequestHelper.execute(
                        OkGo.<TakeoutDiscountRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TakeAwayDiscountSetAc.php")).
                                tag(mContext).
                                params("is_discount", mOpen).
                                params("item_discount", new Gson().toJson(mList)),
                        new Callback<TakeoutDiscountRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(TakeoutDiscountRespBean require) {
                                // saved stays false when the status check reports an error or
                                // throws, so the screen stays open.
                                boolean saved = false;
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, require)) {
                                        showToast("保存成功");
                                        saved = true;
                                    }
                                } catch (Throwable tr) {
                                    Log.e(tr.toString());
                                }
                                dismissDialog();
                                // This runs only when the server accepted the save. The caller
                                // receives mOpen as is_open.
                                if (saved) {
                                    setResult(RESULT_OK, getIntent().putExtra("is_open", mOpen));
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Throwable failure) {
                                Log.e(failure.toString());
                                // On failure the activity stays open with its rules, so confirm
                                // can be tried again.
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable tr) {
            Log.e(tr.toString());
            dismissDialog();
        }
    }

}
