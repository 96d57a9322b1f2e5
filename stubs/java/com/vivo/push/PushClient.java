// Plain stand-in for the vivo push SDK: lets the app's calls run; no push service.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Every call answers state 0 (success) on the main thread. turnOnPush() also sends the
 * registration id (derived from ANDROID_ID and the package name) to the app's
 * OpenClientPushMessageReceiver (broadcast com.vivo.pushclient.action.RECEIVE).
 */
public class PushClient {
    private static PushClient instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext());
        }
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        succeed(listener);
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "vivo:" + device + ":" + context.getPackageName();
        String regId = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        context.sendBroadcast(new Intent("com.vivo.pushclient.action.RECEIVE")
                .setPackage(context.getPackageName())
                .putExtra("com.vivo.push.REG_ID", regId));
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        succeed(listener);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        succeed(listener);
    }

    public void setTopic(String topic, IPushActionListener listener) {
        succeed(listener);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        succeed(listener);
    }

    private void succeed(final IPushActionListener listener) {
        if (listener != null) {
            main.post(() -> listener.onStateChanged(0));
        }
    }
}
