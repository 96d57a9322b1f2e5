package com.pribevia.work.benefitlife.override.push.platform.huawei;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.push.base.ReportHelper;

/**
 * 统一的服务推送监听器
 */
public class HWPushReceiver extends PushReceiver {

    /**
     * token返回方法
     *
     * @param context Context对象
     * @param token   标识推送Token
     */
    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        // This overload only logs; only the three-argument onToken reports and saves the token.
        Log.e(context, token);
    }

    /**
     * 事件回调
     *
     * @param context Context对象
     * @param event   事件类型
     * @param extras  事件的参数
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        Log.e(context, event, extras);
    }

    /**
     * 服务端向该设备下发透传消息的回调
     *
     * @param context Context对象
     * @param msg     标识推送消息
     * @param extras  扩展属性
     * @return 始终为true
     */
    @Override
    public final boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        // This override is final, does not call super, and always returns true. The bytes are
        // decoded with the default charset.
        Log.e(context, new String(msg), extras);
        return true;
    }

    /**
     * 服务端向该设备下发透传消息的回调
     *
     * @param context      Context对象
     * @param data         标识推送消息
     * @param serviceToken 标识推送Token
     */
    @Override
    public void onPushMsg(Context context, byte[] data, String serviceToken) {
        super.onPushMsg(context, data, serviceToken);
        Log.e(context, new String(data), serviceToken);
    }

    /**
     * 连接与断开服务器回调方法
     *
     * @param context Context对象
     * @param isLogin 是否已登录
     */
    @Override
    public void onPushState(Context context, boolean isLogin) {
        super.onPushState(context, isLogin);
        Log.e(context, isLogin);
    }

    /**
     * token返回方法
     *
     * @param context Context对象
     * @param token   标识推送Token
     * @param extras  标识推送Extras
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {

        // 报备推送Token
        ReportHelper.pushReport(token);

        // 本地保存Token
        SharedPrefsHelper.putValue("unique_token", token);

        // The token is reported and saved under "unique_token" before super runs. HMSHelper reads
        // that key to decide whether to request a token again.
        super.onToken(context, token, extras);
        Log.e(context, token, extras);
    }
}
