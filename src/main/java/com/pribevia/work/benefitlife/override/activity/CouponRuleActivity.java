/*
 * Lets the user choose coupon usage rules. It loads the server's rule list, marks the entries that
 * the caller passed in under "selected", lets the user toggle entries and add free-text entries,
 * and returns the list under "rule". initData fills mListSelected before calling queryData, so the
 * response callback can match new rules against it. mList is the adapter's own backing list, so
 * every change to it is followed by notifyDataSetChanged. The confirm button closes the screen
 * only when at least one entry is selected.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.TextSelectAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.TextSelectRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description: 优惠券规则
 */

public class CouponRuleActivity extends BaseActivity {

    /**
     * Package-private so the view binder in this package can assign and clear these fields.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView tvRuleHint;
    RecyclerView recyclerView;
    EditText etRule;

    /**
     * Passed straight into TextSelectAdapter, so adding, clearing or flipping items here changes
     * what the list shows once notifyDataSetChanged runs.
     */
    private List<TextSelectBean> mList = new ArrayList<>();
    /**
     * Holds the caller's earlier choices and is read only when the rule list arrives.
     */
    private List<TextSelectBean> mListSelected = new ArrayList<>();

    TextSelectAdapter mAdapter;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_coupon_rule;
    }

    @Override
    public void initData() {
        // Pads by 75% of the status bar height, truncated by the cast; for example, a height of 25
        // gives 18.75, which becomes 18.
        ViewHelper.setPadding(root_container, (int)(ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("使用说明", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        SpannableString spannableString = new SpannableString(tvRuleHint.getText().toString());
        // Colors only the first character of the hint, so the hint text must have at least one
        // character, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRuleHint.setText(spannableString);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This is an unchecked cast, so the caller must put a Serializable list of
            // TextSelectBean under "selected"; a missing key yields null and is skipped.
            List<TextSelectBean> list = (List<TextSelectBean>)bundle.getSerializable("selected");
            if (list != null && !list.isEmpty()) {
                mListSelected.addAll(list);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TextSelectAdapter(R.layout.item_text_select, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the item in place and redraws the whole list.
                mList.get(position).selected = !mList.get(position).selected;
                mAdapter.notifyDataSetChanged();
            }
        });

        // Runs after the adapter is attached, so the callback's notifyDataSetChanged reaches a
        // bound list.
        queryData();
    }

    /**
     * 数据查询
     */
    private void queryData() {
        try {
            // When offline, only a toast is shown and mList stays as it is, empty on first load.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is dismissed in the success, failure and outer catch paths.
                showsDialog();
                RequestHelper.execute(OkGo.<TextSelectRespBean>post(ServerHelperP1.buildServer("/Shopplus/Couponmanager/getCouponRule"))
                        .tag(mContext)
                        .params("id", Config.ID) //id用户id
                        .params("token", Config.TOKEN) //token
                        .params("type", 1), new Callback<TextSelectRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(TextSelectRespBean data) {
                        try {
                            // Continues only when statusCodeHandler returns false for this
                            // response.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                List<TextSelectBean> list = data.data;
                                // A null or empty response leaves mList untouched; a non-empty one
                                // replaces it, including any entries the user has already added
                                // with tv_add.
                                if (list != null && !list.isEmpty()) {
                                    mList.clear();
                                    mList.addAll(list);

                                    // A preselected entry with an id marks each server entry with
                                    // the same id; one with a null or empty id is appended.
                                    // Example: selected [{id "3"}, {no id, content "x"}] and
                                    // server [1, 2, 3] give four rows with 3 marked and x last. A
                                    // preselected id that matches no server entry is dropped.
                                    if (!mListSelected.isEmpty()) {
                                        for (TextSelectBean textSelectBeanSelected : mListSelected) {
                                            if (!TextUtils.isEmpty(textSelectBeanSelected.id)) {
                                                for (TextSelectBean textSelectBean : mList) {
                                                    if (textSelectBeanSelected.id.equals(textSelectBean.id)) {
                                                        textSelectBean.selected = true;
                                                    }
                                                }
                                            } else {
                                                // The appended entry keeps the selected flag it was
                                                // passed with.
                                                mList.add(textSelectBeanSelected);
                                            }
                                        }
                                    }

                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }

                        // Placed after the catch so the dialog closes even if processing the
                        // response threw.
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

    /**
     * A single handler for the three bound views, which it tells apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etRule.setText("");

                break;
            case R.id.tv_add:
                // Trimmed, so input made only of whitespace counts as empty and is rejected.
                String content = etRule.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // A custom entry starts selected and is flagged isSelf; no id is set here, and
                    // it is added to the end of mList.
                    TextSelectBean textSelectBean = new TextSelectBean();
                    textSelectBean.content = content;
                    textSelectBean.selected = true;
                    textSelectBean.isSelf = true;
                    mList.add(textSelectBean);
                    mAdapter.notifyDataSetChanged();
                    etRule.setText("");
                } else {
                    showToast("请输入使用说明");
                }

                break;
            case R.id.btn_confirm:
                // An empty list and a list with nothing selected give the same toast.
                if (!mList.isEmpty()) {
                    boolean allow = false;
                    // Needs only one selected item; the loop keeps going after finding one, which
                    // does not change the result.
                    for (TextSelectBean textSelectBeanSelected : mList) {
                        if (textSelectBeanSelected.selected) {
                            allow = true;
                        }
                    }

                    if (allow) {
                        Intent intent = new Intent();
                        // Returns the whole list, unselected items included. The selected flag on
                        // each item carries the choice.
                        intent.putExtra("rule", (Serializable) mList);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("请选择规则");
                    }
                } else {
                    showToast("请选择规则");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard through the window's decor view before the base teardown runs.
        SystemHelper.hideSoftKeyboard(getWindow().getDecorView());
        super.onDestroy();
    }
}
