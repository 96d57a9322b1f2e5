// Plain stand-in for the Getui push SDK: lets the app's calls run; no push service.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/** Started by PushManager with the client id or a command result, and hands it to the callbacks. */
public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    /**
     * This stub dispatches only client ids and command results, while the library also delivers
     * pass-through messages, online state, service pid and notification events, which never arrive
     * here.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra("com.igexin.sdk.CLIENT_ID");
        String action = intent.getStringExtra("com.igexin.sdk.ACTION");
        if (clientId != null) {
            onReceiveClientId(this, clientId);
        } else if (action != null) {
            onReceiveCommandResult(this, new GTCmdMessage(action,
                    intent.getStringExtra("com.igexin.sdk.CONTENT"), intent.getIntExtra("com.igexin.sdk.CODE", 0)));
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
