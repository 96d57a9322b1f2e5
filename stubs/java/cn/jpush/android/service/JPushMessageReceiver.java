// Plain stand-in for the JPush SDK: lets the app's calls run; no push service.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Receives the tag/alias results JPushInterface broadcasts to the app's subclasses of this class. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra("cn.jpush.android.TAGS");
        JPushMessage message = new JPushMessage(
                intent.getIntExtra("cn.jpush.android.SEQUENCE", 0),
                intent.getIntExtra("cn.jpush.android.ERROR_CODE", 0),
                intent.getStringExtra("cn.jpush.android.ALIAS"),
                tags == null ? null : new LinkedHashSet<>(tags));
        String operation = intent.getStringExtra("cn.jpush.android.OPERATION");
        if ("alias".equals(operation)) {
            onAliasOperatorResult(context, message);
        } else if ("tags".equals(operation)) {
            onTagOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    /**
     * This stub never calls this method or onMobileNumberOperatorResult. The SDK calls them for
     * tag checks and mobile numbers.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
