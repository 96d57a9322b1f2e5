/*
 * Collects a coupon's share reward settings, merges them into the CouponParamBean passed under
 * "param", and posts the whole bean to getJumpUrl; a returned url opens PreviewActivity. initData
 * attaches money watchers to the two amount fields and makes the switch show or hide the reward
 * inputs. onViewClicked writes the reward fields into mParam and then calls queryUrl, which copies
 * every field of mParam into request parameters. mParam is the state the two steps share.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.CouponParamBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

/**
 *
 * Description: 优惠券发布设置
 */

public class CouponSetActivity extends BaseActivity {
    /**
     * Package-private so the view binder in this package can assign and clear these fields.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    Switch switchShare;
    LinearLayout llSet;
    EditText etAdd;
    EditText etAddMost;

    /**
     * Read from the "param" extra in initData and completed by onViewClicked before each request.
     */
    private CouponParamBean mParam;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_coupon_set;
    }

    @Override
    public void initData() {
        // Pads by 75% of the status bar height, truncated by the cast; for example, 40 gives 30.
        ViewHelper.setPadding(root_container, (int)(ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("发布设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // Each field gets its own watcher instance, bound to the EditText it formats.
        etAdd.addTextChangedListener(new MoneyTextWatcher(etAdd));
        etAddMost.addTextChangedListener(new MoneyTextWatcher(etAddMost));

        // A new CouponParamBean is passed to IntentHelper.getValue as the default value.
        mParam = IntentHelper.getValue(getIntent(), "param", new CouponParamBean());

        switchShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE keeps llSet's space in the layout, unlike GONE; its state before the
                // first toggle comes from the layout.
                if (isChecked) {
                    llSet.setVisibility(View.VISIBLE);
                } else {
                    llSet.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void onViewClicked() {
        // If mParam is null, the click does nothing, with no request and no toast.
        if (mParam != null) {
            // The reward fields are set only while the switch is on. When it is off, isReward,
            // plusPrice and maxPlusPrice are reset to the values of a new CouponParamBean.
            if (switchShare.isChecked()) {
                // The raw text is sent unchecked, so empty fields go out as empty strings.
                String add = etAdd.getText().toString();
                String addMost = etAddMost.getText().toString();

                // A value of 1 marks the reward as on, and the two amounts go with it.
                mParam.isReward = 1;
                mParam.plusPrice = add;
                mParam.maxPlusPrice = addMost;
            } else {
                CouponParamBean defaults = new CouponParamBean();
                mParam.isReward = defaults.isReward;
                mParam.plusPrice = defaults.plusPrice;
                mParam.maxPlusPrice = defaults.maxPlusPrice;
            }

            // Must run after the reward fields are set, because queryUrl reads them from mParam.
            queryUrl();
        }
    }

    /**
     * 数据查询
     */
    private void queryUrl() {
        try {
            // When offline, only a toast is shown and no request is sent.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is dismissed in the success, failure and outer catch paths.
                showsDialog();
                RequestHelper.execute(OkGo.<UserInfoRespBean>post(ServerHelperP1.buildServer("/Shopplus/Couponmanager/getJumpUrl"))
                        .tag(mContext)
                        .params("id", Config.ID) //id用户id
                        .params("token", Config.TOKEN) //token
                        .params("couponPrice", mParam.couponPrice)
                        .params("salePrice", mParam.salePrice)
                        .params("limitPrice", mParam.limitPrice)
                        .params("limitNum", mParam.limitNum)
                        .params("limitOneNum", mParam.limitOneNum)
                        .params("recStaTime", mParam.recStaTime)
                        .params("recEndTime", mParam.recEndTime)
                        .params("useStaTime", mParam.useStaTime)
                        .params("useEndTime", mParam.useEndTime)
                        .params("isGive", mParam.isGive)
                        .params("fullNume", mParam.fullNume)
                        .params("ruleDesc", mParam.ruleDesc)
                        .params("ruleIds", mParam.ruleIds)
                        .params("themeId", mParam.themeId)
                        .params("isReward", mParam.isReward)
                        .params("plusPrice", mParam.plusPrice)
                        .params("maxPlusPrice", mParam.maxPlusPrice), new Callback<UserInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UserInfoRespBean data) {
                        try {
                            // Continues only when statusCodeHandler returns false for this
                            // response.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                UserInfoBean userInfoBean = data.data;
                                // A null data object ends quietly with no toast; an empty url
                                // shows a retry toast instead.
                                if (userInfoBean != null) {
                                    String url = userInfoBean.url;
                                    if (!TextUtils.isEmpty(url)) {
                                        // Passes the url and a fixed "from" value of "0" to the
                                        // preview screen; this activity stays open underneath.
                                        startActivity(new Intent(mContext, PreviewActivity.class)
                                                .putExtra("url", url)
                                                .putExtra("from", "0"));
                                    } else {
                                        showToast("请稍后重试");
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }

                        // Placed after the catch so the dialog closes even when handling the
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
            // Catches errors thrown while building or sending the request, and closes the dialog
            // if it was shown.
            Log.e(e.toString());

            dismissDialog();
        }
    }
}
