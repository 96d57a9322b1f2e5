package com.pribevia.work.benefitlife.override.push.platform.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pribevia.work.benefitlife.override.helper.Log;

/**
 * 继承GTIntentService接收来自GT服务器的消息
 */
public class GTMsgService extends GTIntentService {

    /**
     * 第三方服务PID回调
     *
     * @param context Context对象
     * @param pid     SDK常驻进程PID
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        // Every callback in this service only logs at error level. Nothing is stored, reported or
        // forwarded.
        Log.e(context, pid);
    }

    /**
     * 第三方透传消息回调
     *
     * @param context Context对象
     * @param message 透传内容
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        // The payload bytes are decoded with the platform default charset.
        Log.e(context, message, new String(message.getPayload()));
    }

    /**
     * 第三方点击消息回调
     *
     * @param context Context对象
     * @param message 点击内容
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
        Log.e(context, message, message.getTitle(), message.getContent());
    }

    /**
     * 第三方收到消息回调
     *
     * @param context Context对象
     * @param message 收到内容
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
        Log.e(context, message, message.getTitle(), message.getContent());
    }

    /**
     * 第三方在线状态回调
     *
     * @param context Context对象
     * @param online  是否在线
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e(context, online);
    }

    /**
     * 第三方消息结果返回
     *
     * @param context Context对象
     * @param message 消息体
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage message) {
        Log.e(context, message);
    }

    /**
     * 第三方注册回调
     *
     * @param context Context对象
     * @param pushId  推送设备ID
     */
    @Override
    public void onReceiveClientId(Context context, String pushId) {
        // The client id is only logged here. Unlike the HMS token, it is not saved or reported.
        Log.e(context, pushId);
    }
}
