/*
 * Receives Xiaomi MiPush broadcasts and adds logging to each kind: pass-through and regular
 * messages, notification arrival and clicks, registration and command results, and permission
 * requests. Every override calls the PushMessageReceiver version first and then logs the context
 * with the message or the permission array, so the base handling runs before the log line.
 */
package com.pribevia.work.benefitlife.override.push.platform.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.push.base.Constant;

public class XiaoMiReceiver extends PushMessageReceiver implements Constant {
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Nothing is parsed or dispatched here; the message content only reaches the log.
        super.onReceivePassThroughMessage(context, message);
        Log.e(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.e(context, message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Log.e(context, message);
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        super.onReceiveMessage(context, message);
        Log.e(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // The registration result is logged, but unlike in OppoCallback no token is saved or
        // reported.
        super.onReceiveRegisterResult(context, message);
        Log.e(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Log.e(context, message);
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        Log.e(context, permissions);
    }
}
