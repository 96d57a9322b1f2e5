/*
 * Screen that loads and saves a pickup reward setting for one delivery order type, made of an
 * on/off switch and a reduction amount. initSetting reads the order type from the intent, and
 * initData wires the title, listeners and the first onRefresh. onRefresh posts the type to the
 * query endpoint, and a good reply fills the views through updateBillActionInfo, which converts
 * the amount from fen to yuan. Submit checks the switch and the amount, then posts isReward, money
 * in fen and type, and finishes on success. Each request path ends in dismissDialog, which is
 * overridden here to also stop the refresh spinner.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.suke.widget.SwitchButton;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.RewardRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RewardDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.PriceHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * 配送订单 - 自提奖励
 */
public class OrderDeliveryRewardActivity extends BaseActivity implements OnRefreshLoadMoreListener, SwitchButton.OnCheckedChangeListener {

    /**
     * These fields are package-private because the binder assigns them directly.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    View ll_container;
    AppCompatTextView tv_name;
    AppCompatTextView tv_describe;
    SwitchButton sb_switch;
    View reward_container;
    AppCompatTextView tv_reward;
    AppCompatEditText et_reward_name;
    AppCompatTextView tv_submit;

    /**
     * Passed as the fallback to NumberHelper.getInteger when reading the intent, and sent as
     * "type" by both requests.
     */
    private int mType = 1;
    /**
     * Set at submit time: 1 when the switch is on, 0 when it is off.
     */
    private int mReward = 1;
    /**
     * The amount text in yuan as typed; postRewardInfo converts it to fen, or sends an empty
     * string when it is empty.
     */
    private String mMoney;

    @Override
    public void initSetting() {
        super.initSetting();
        mType = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "order_delivery_type"), mType);
    }

    @Override
    public int getContentViewId() {
        // The status bar goes transparent here, and initData pads root_container by three quarters
        // of the status bar height to compensate.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_order_delivery_reward;
    }

    @Override
    public void initData() {
        /*分别对<状态和标题>进行padding处理*/
        ViewHelper.setPadding(root_container, (int) (1.f * ViewHelper.getStatusHeight() * 0.75f));
        mtb_title
                .setLeftImage(R.mipmap.icon_left)
                .setTitle("自提奖励", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))/*标题*/
                .setRightThreeInvisibleImage();
        // Pull-to-refresh and load-more both lead to the same query, so the page is a single
        // reload and not a paged list.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        sb_switch.setOnCheckedChangeListener(this);

        ViewHelper.addTextChangedListener(et_reward_name);

        // The first load goes through onRefresh; unlike postRewardInfo, the query shows no loading
        // dialog.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            if (view.getId() == R.id.tv_submit) {
                // An unchecked switch gives 0 and a checked one gives 1, so the flag follows the
                // switch at the moment of the click.
                mReward = !sb_switch.isChecked() ? 0 : 1;
                mMoney = StringHandler.defVal(et_reward_name.getText());
                // When the switch is on, the amount is tested with NumberHelper.verifyN against 0,
                // and a toast replaces the post. When the switch is off, the post goes ahead
                // whatever the amount is.
                if (1 == mReward && NumberHelper.verifyN(0, StringHandler.defVal(mMoney, 0))) {
                    showToast("请输入大于零的数");
                } else {
                    postRewardInfo();
                }
            }
        } catch (Throwable e) {
            // Any failure is only logged, so a click that throws leaves the screen unchanged.
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryRewardInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more simply repeats the full query.
        onRefresh(refreshLayout);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Toggling hides the amount row without clearing the text, so a typed amount survives
        // switching off and back on.
        mMoney = String.valueOf(et_reward_name.getText());
        reward_container.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path calls dismissDialog, so hooking here stops the refresh and load-more
        // animations on success, failure and offline alike.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * FinishRefresh 和 FinishLoadMore 操作
     */
    private void finishRefreshHandler() {
        try {
            // This guards against being called while the layout fields are not bound.
            if (null != srl_container) {
                srl_container.finishRefresh();/*结束刷新*/
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 配置页面控件信息
     *
     * @param info 自提奖励信息
     */
    private void updateBillActionInfo(final RewardRespBean info) {
        if (null != info) {
            try {
                RewardDataBean data = info.data;
                if (null != data) {
                    mtb_title.setTitle(data.pageTitle);/*设置标题*/
                    tv_name.setText(data.title);
                    tv_describe.setText(data.subTitle);/*设置提示信息*/
                    // Any nonzero isOpen counts as on.
                    sb_switch.setChecked(0 != data.isOpen);
                    tv_reward.setText("立减金额");
                    // The server sends the amount in fen, so a money of 150 is shown as one and a
                    // half yuan.
                    et_reward_name.setText(PriceHelper.fen2Yuan(data.money));

                    // This is called directly so the amount row's visibility matches the switch
                    // even when setChecked does not fire the listener.
                    onCheckedChanged(sb_switch, sb_switch.isChecked());
                    // The content and the submit button are revealed only once data has arrived.
                    srl_container.setEnableRefresh(true);
                    ll_container.setVisibility(View.VISIBLE);
                    tv_submit.setVisibility(View.VISIBLE);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * 查询自提奖励信息
     */
    private void queryRewardInfo() {
        try {
            // When offline, dismissDialog still runs so that a pull-to-refresh spinner stops.
            if (!NetworkHelper.hasConnected()) {/*检测网络连接情况*/
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The type parameter selects which order type's setting the server returns.
                PostRequest<RewardRespBean> request = ((PostRequest<RewardRespBean>) OkGo.<RewardRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SelfmentionReward.php"))
                        .tag(mContext))
                        .params("type", mType);/*订单类型*/
                RequestHelper.execute(request, new Callback<RewardRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(RewardRespBean info) {
                        try {
                            // A false return means the response is usable and fills the page;
                            // otherwise the code is handled below.
                            if (!StatusHandler.statusCodeHideHandler(mContext, info)) {
                                updateBillActionInfo(info);
                            } else {
                                // Code 90001 shows a single-button dialog whose confirm closes
                                // this screen; any other code just toasts the message.
                                if (90001 == info.code) {/*公共：需要关闭页面*/
                                    TipsHelper.showOnlyDialog(mContext, "温馨提示", info.msg, "确认", new DialogCallback.SimpleDialogCallback() {
                                        @Override
                                        public void onClick(int index, Object... values) {
                                            super.onClick(index, values);
                                            finish();
                                        }
                                    });
                                } else {
                                    showToast(info.msg);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // This sits outside the try, so the spinner stops even if handling the
                        // reply threw.
                        OrderDeliveryRewardActivity.this.dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        OrderDeliveryRewardActivity.this.dismissDialog();
                    }

                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            // Exceptions while building or sending the request also end the refresh.
            dismissDialog();
        }
    }

    /**
     * 配送自提设置
     */
    private void postRewardInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {/*检测网络连接情况*/
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // This loading dialog is closed by the dismissDialog calls in the callbacks below.
                showsDialog();
                // The money parameter converts yuan to fen, so "2.5" is sent as 250, and empty
                // text sends an empty string.
                PostRequest<BaseRespBean> request = ((PostRequest<BaseRespBean>) OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SelfmentionRewardSet.php"))
                        .tag(mContext)
                        .params("isReward", mReward)/*是否开启*/
                        .params("money", StringHandler.isEmpty(mMoney) ? "" : PriceHelper.yuan2Fen(mMoney)))/*金额*/
                        .params("type", mType);/*订单类型*/
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean info) {
                        try {
                            // Only a response accepted by statusCodeHandler shows the success
                            // toast and closes the screen; otherwise the screen stays open.
                            if (!StatusHandler.statusCodeHandler(mContext, info)) {
                                showToast("保存成功");
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        OrderDeliveryRewardActivity.this.dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        // A network or parse failure is only logged, so the user stays on the page
                        // and can submit again.
                        OrderDeliveryRewardActivity.this.dismissDialog();
                    }

                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
