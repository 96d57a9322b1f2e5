// Plain stand-in for the Xiaomi MiPush SDK: lets the app's calls run; no push service.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Receives the command results MiPushClient broadcasts to the app's subclasses of this class; a
 * registration result goes to onReceiveRegisterResult and then onCommandResult.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("com.xiaomi.mipush.COMMAND");
        if (command == null) {
            return;
        }
        ArrayList<String> arguments = intent.getStringArrayListExtra("com.xiaomi.mipush.ARGUMENTS");
        MiPushCommandMessage message = new MiPushCommandMessage(command, arguments, 0);
        if ("register".equals(command)) {
            onReceiveRegisterResult(context, message);
        }
        onCommandResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
