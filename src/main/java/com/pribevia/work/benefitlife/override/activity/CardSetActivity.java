/*
 * A screen where the user sets the invite-reward options for a card, then submits the whole card
 * to get a preview link. The binder fills the view fields, and initData reads the card settings
 * from the "param" intent extra into mParam. The switch shows or hides the reward inputs. A
 * confirm tap runs onViewClicked. It checks those inputs when the switch is on and writes them or
 * the defaults into mParam. It then calls queryUrl, which posts every mParam field with Config.ID
 * and Config.TOKEN. A non-empty url in the reply opens PreviewActivity.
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
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardParamBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

/**
 * Description:发布设置界面
 */
public class CardSetActivity extends BaseActivity {
    /**
     * Package-visible so CardSetActivity$$ViewBinder can assign them. They are null again after
     * unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    Switch switchShare;
    LinearLayout llSet;
    EditText etAdd;
    EditText etAddMost;

    /**
     * The card settings passed in by the caller. onViewClicked changes the reward fields, and
     * queryUrl sends all of them.
     */
    private CardParamBean mParam;

    @Override
    public int getContentViewId() {
        // The status bar colour is set here, next to returning the layout id.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_card_set;
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status bar height, cast down to an int, so a
        // 100 px status bar gives 75 px.
        ViewHelper.setPadding(root_container, (int) ((ViewHelper.getStatusHeight()) * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("发布设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // A new CardParamBean is passed as the default for a missing "param" extra.
        mParam = IntentHelper.getValue(getIntent(), "param", new CardParamBean());

        switchShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE hides the reward panel but keeps its space in the layout. The typed
                // values stay in the fields, and onViewClicked ignores them while the switch is
                // off.
                if (isChecked) {
                    llSet.setVisibility(View.VISIBLE);
                } else {
                    llSet.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Called by the binder's click listener. Any throwable in validation or submission is only
     * logged, so the user sees nothing.
     */
    public void onViewClicked() {
        try {
            if (mParam != null) {
                // With the switch on, both fields must be filled and parse to a non-zero int. For
                // example, "3" and "0" pass the empty checks but stop at the second zero check.
                if (switchShare.isChecked()) {
                    String add = etAdd.getText().toString();
                    String addMost = etAddMost.getText().toString();

                    if (TextUtils.isEmpty(add)) {
                        showToast("请填写邀请人数");
                        return;
                    }
                    if (TextUtils.isEmpty(addMost)) {
                        showToast("请填写最高可得次数");
                        return;
                    }
                    // A non-numeric or out-of-int-range value makes parseInt throw; the user is
                    // told and no request follows.
                    try {
                        // Only zero is rejected, so "-2" or "007" pass. The text is then stored
                        // exactly as typed.
                        if (Integer.parseInt(add) == 0) {
                            showToast("邀请人数不能为0");
                            return;
                        }
                        if (Integer.parseInt(addMost) == 0) {
                            showToast("最高可得次数不能为0");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        showToast("请填写正确的数字");
                        return;
                    }

                    // The reward values are written into mParam here, after every check has
                    // passed. With the switch off they are reset to those of a new CardParamBean.
                    mParam.isReward = 1;
                    // The rewards are stored as the raw strings, not as the parsed ints.
                    mParam.rewardNum = add;
                    mParam.rewardMax = addMost;
                } else {
                    CardParamBean defaults = new CardParamBean();
                    mParam.isReward = defaults.isReward;
                    mParam.rewardNum = defaults.rewardNum;
                    mParam.rewardMax = defaults.rewardMax;
                }
                // No request is sent while mParam is null.
                queryUrl();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryUrl() {
        try {
            // With no connection, a toast is shown and no dialog or request follows.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // Every path after this dismisses the dialog: the end of onSuccessful, onFailure,
                // and the outer catch.
                showsDialog();

                // Tagging with mContext lets OkGo cancel requests by that tag. Each card setting
                // is sent as a form parameter, with the type and unit under the names cardType and
                // cardUnit.
                PostRequest request = OkGo.<UserInfoRespBean>post(
                        ServerHelperP1.buildServer("/Shopplus/Cardmarket/getCardUrl"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("cardName", mParam.cardName)
                        .params("cardTimes", mParam.cardTimes)
                        .params("cardCount", mParam.cardCount)
                        .params("salePrice", mParam.salePrice)
                        .params("originaPrice", mParam.originaPrice)
                        .params("isLimit", mParam.isLimit)
                        .params("limitOneNum", mParam.limitOneNum)
                        .params("recStaTime", mParam.recStaTime)
                        .params("recEndTime", mParam.recEndTime)
                        .params("useStaTime", mParam.useStaTime)
                        .params("useEndTime", mParam.useEndTime)
                        .params("cardDesc", mParam.cardDesc)
                        .params("cardType", mParam.type)
                        .params("cardUnit", mParam.unit)
                        .params("themeId", mParam.themeId)
                        .params("isReward", mParam.isReward)
                        .params("rewardNum", mParam.rewardNum)
                        .params("rewardMax", mParam.rewardMax);

                RequestHelper.execute(request, new Callback<UserInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UserInfoRespBean bean) {
                        try {
                            // The reply data is read only when statusCodeHandler returns false.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                UserInfoBean data = bean.data;
                                if (data != null) {
                                    String url = data.url;

                                    if (!TextUtils.isEmpty(url)) {
                                        // The url goes to PreviewActivity, with "from" set to "1".
                                        startActivity(new Intent(mContext, PreviewActivity.class)
                                                .putExtra("url", url)
                                                .putExtra("from", "1"));
                                    } else {
                                        // An empty url shows a retry toast. A null data object
                                        // shows nothing.
                                        showToast("请稍后重试");
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Placed after the try/catch so the dialog closes even if handling the
                        // reply throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable response) {
                        Log.e(response);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // Covers a throw while the request is built or started after showsDialog, so the
            // dialog does not stay open.
            dismissDialog();
            Log.e(e);
        }
    }
}
