/*
 * Loads the customer service phone number and hours from the server and shows them in two text
 * views, with pull to refresh but no paging. A refresh can start from initialView, a tap on the
 * tips view, a reconnection while no phone is known, or a valid-state callback, and each of these
 * calls queryServiceInfo. The phone number is kept in mPhone. The phone icon opens a PhoneDialog
 * for that number only once a non-empty number has arrived.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.benefitlife.override.base.RefreshFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.PhoneDialog;

public class SupportThreeFragment extends RefreshFragment {

    View tips_container;

    AppCompatTextView tv_tips;

    TextView tvPhone;

    TextView tvTime;

    /**
     * Phone number from the last successful response. While it is empty, taps on the phone icon
     * only show a toast, and a reconnection triggers a reload.
     */
    private String mPhone;

    public static SupportThreeFragment newInstance() {
        SupportThreeFragment fragment = new SupportThreeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_three;
    }

    @Override
    public void initialView() {
        super.initialView();

        tv_tips.setText("客服都去外星球了...");
        onRefresh(getSrlContainer());
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(final int state) {
        // Reloads on reconnection only if no number has been received, so a screen that is already
        // loaded is not fetched again.
        if (StringHandler.isEmpty(mPhone)) {
            onRefresh(getSrlContainer());
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(final T data) {
        try {
            super.onValidState(data);
            // Every valid-state callback reloads the service info, and the method reports 1 even
            // if that reload throws.
            onRefresh(getSrlContainer());
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike SupportOneFragment, the parent call sits outside the try block, so an exception
        // from it reaches the caller.
        super.onRefresh(refreshLayout);

        try {
            queryServiceInfo();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout refresh) {
        try {
            if (refresh != null) {
                refresh.setEnableRefresh(true);
                // Load more stays off because the screen shows a single record.
                refresh.setEnableLoadMore(false);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected Fragment finishRefreshHandler() {
        return super.finishRefreshHandler();
    }

    public void onClick(final View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_phone:
                    // fun:拨打客服电话
                    if (StringHandler.isEmpty(mPhone)) {
                        showToast("暂无客服电话");
                        return;
                    }

                    // The dialog is given the stored number that the phone text view also shows.
                    new PhoneDialog(mContext, mPhone).show();

                    break;
                case R.id.tips_container:
                    onRefresh(getSrlContainer());
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryServiceInfo() {
        try {
            // Without a network, it shows a toast and ends the refresh without sending a request.
            if (!hasConnected()) {
                showToast(StringHelper.getNetworkString());
                finishRefreshHandler();
                return;
            }

            // Here id and token come from Config, not from the application object that
            // SupportOneFragment uses.
            final PostRequest<UserInfoRespBean> request = OkGo.<UserInfoRespBean>post(ServerHelperP1.buildServer("/shopplus/Customerservice/index"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN);

            RequestHelper.execute(request, new Callback<UserInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(final UserInfoRespBean respBean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                            final UserInfoBean data = respBean.data;
                            if (data != null) {
                                // mPhone is set from the same value that is displayed, so the
                                // dialog uses the number on screen. A null data leaves both views
                                // and mPhone unchanged.
                                tvPhone.setText(mPhone = data.tel);
                                tvTime.setText(data.time);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // finishRefreshHandler runs whether or not the status check passed and whether
                    // or not the update threw.
                    finishRefreshHandler();
                }

                @Override
                public void onFailure(final Throwable throwable) {
                    finishRefreshHandler();
                    Log.e(throwable);
                }
            });
        } catch (Throwable e) {
            // A failure while building or sending the request also ends the refresh, just as the
            // callbacks do.
            finishRefreshHandler();
            Log.e(e);
        }
    }
}
