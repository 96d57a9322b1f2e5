/*
 * Connects the HMS push agent to SimplePushHelper's activity hooks. The constructor initializes
 * the agent with the application. After the base step, matcherActivity and defeatActivity both
 * connect and request a push token while no token is stored under "unique_token". Storing and
 * reporting the token is done by HWPushReceiver.onToken, not here. feedbackReport reports the
 * stored token when the base report returns false.
 */
package com.pribevia.work.benefitlife.override.push.platform.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.HMSAgent;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.push.base.ReportHelper;
import com.pribevia.work.benefitlife.override.push.base.SimplePushHelper;
import com.pribevia.work.benefitlife.override.push.callback.Push;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;

/**
 * 推送助手的华为平台实现
 */
public class HMSHelper extends SimplePushHelper implements Push {

    /**
     * 构造函数完成推送平台的初始化
     */
    public HMSHelper() {
        initialize(AppHelper.getApplication());
    }

    /**
     * 华为平台初始化
     */
    @Override
    public void initialize(Context context) {
        // The context must be an Application; an activity context would fail the cast with
        // ClassCastException.
        HMSAgent.init((Application) context);
    }

    /**
     * 取消往当前活动窗口注册收报
     *
     * @param getActivity 当前活动窗口
     */
    @Override
    public void defeatActivity(Activity getActivity) {
        super.defeatActivity(getActivity);
        // The token check also runs when an activity is detached, so either hook can start a token
        // request.
        verifyHmsPushCondition(getActivity);
    }

    /**
     * 向当前活动窗口注册收报
     *
     * @param getActivity 当前活动窗口
     */
    @Override
    public void matcherActivity(Activity getActivity) {
        super.matcherActivity(getActivity);
        verifyHmsPushCondition(getActivity);
    }

    /**
     * 反馈注册信息
     *
     * @param getActivity 当前活动窗口
     */
    @Override
    public boolean feedbackReport(Activity getActivity) {

        if (!super.feedbackReport(getActivity)) {
            // The stored value is reported even if it is still empty because no token has arrived
            // yet.
            ReportHelper.pushReport(SharedPrefsHelper.getValue("unique_token"));
        }
        // Callers always get true, whichever branch ran.
        return true;
    }

    /**
     * 本地无Token时连接HMS并申请推送Token
     *
     * @param activity Activity对象
     */
    private void verifyHmsPushCondition(Activity activity) {

        // Once a token is saved, this check stops further connects and requests; a null activity
        // skips them too.
        if (null != activity && StringHandler.isEmpty(SharedPrefsHelper.getValue("unique_token"))) {

            HMSAgent.connect(activity, connectAction -> {

                // 0表示连接成功
                if (connectAction == 0) {

                    try {
                        // The callback only logs its result, and errors inside the connect
                        // callback are logged rather than passed on.
                        HMSAgent.Push.getToken(getTokenAction -> {

                            try {
                                Log.e(StringHandler.format("Token -> %s", getTokenAction));
                            } catch (Throwable cause) {
                                Log.e(cause);
                            }
                        });
                    } catch (Throwable cause) {
                        Log.e(cause);
                    }
                }
            });
        }
    }
}
