// Plain stand-in for the Meizu push SDK: lets the app's calls run; no push service.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.ArrayList;
import java.util.List;

/** Receives the results PushManager broadcasts to the app's subclasses of this class. */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    /**
     * Only broadcasts from this stub's PushManager, which carry a TYPE extra, reach the callbacks,
     * and an intent with a missing or unknown TYPE is ignored; the SDK delivers results that come
     * from Meizu's push service.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra("com.meizu.cloud.pushsdk.TYPE"));
        switch (type) {
            case "register":
                String pushId = intent.getStringExtra("com.meizu.cloud.pushsdk.PUSH_ID");
                onRegister(context, pushId);
                onRegisterStatus(context, new RegisterStatus(pushId));
                break;
            case "alias":
                onSubAliasStatus(context, new SubAliasStatus(intent.getStringExtra("com.meizu.cloud.pushsdk.ALIAS")));
                break;
            case "tags":
                List<SubTagsStatus.Tag> tags = new ArrayList<>();
                ArrayList<String> names = intent.getStringArrayListExtra("com.meizu.cloud.pushsdk.TAGS");
                if (names != null) {
                    for (String name : names) {
                        tags.add(new SubTagsStatus.Tag(name));
                    }
                }
                onSubTagsStatus(context, new SubTagsStatus(tags));
                break;
            case "switch":
                onPushStatus(context, new PushSwitchStatus(intent.getBooleanExtra("com.meizu.cloud.pushsdk.SWITCH", false)));
                break;
            default:
                break;
        }
    }

    public abstract void onRegister(Context context, String pushId);

    /**
     * No TYPE handled in onReceive leads to onUnRegister or onUnRegisterStatus, so subclasses
     * never get these from this stub.
     */
    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);
}
