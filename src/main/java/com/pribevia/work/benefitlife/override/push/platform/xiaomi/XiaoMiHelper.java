/*
 * Adapts Xiaomi MiPush to the IPush operations. Construction registers the application only from
 * the app's main process, and any other process makes initialize throw. Alias and tag operations
 * loop over their arguments and call MiPushClient once per value, logging failures so the
 * remaining values still run. queryPushTag copies the SDK's current aliases and topics into
 * CollectionsHelper before it defers to the base class.
 */
package com.pribevia.work.benefitlife.override.push.platform.xiaomi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.push.base.CommonPushHelper;
import com.pribevia.work.benefitlife.override.push.callback.IPush;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;
import com.pribevia.work.benefitlife.override.push.helper.CollectionsHelper;

import java.util.List;

public class XiaoMiHelper extends CommonPushHelper implements IPush {

    public XiaoMiHelper() {
        initialize(AppHelper.getApplication());
    }

    @Override
    public void queryPushTag(Activity activity) {
        Context context = activity.getApplicationContext();
        // Both lists are stored before the base class's queryPushTag runs.
        CollectionsHelper.storePushFlag("unique_alias", MiPushClient.getAllAlias(context));
        CollectionsHelper.storePushFlag("unique_label", MiPushClient.getAllTopic(context));
        super.queryPushTag(activity);
    }

    @Override
    public void initialize(Context context) {
        // A process other than the main one, or a failure while checking, throws here, so
        // constructing the helper in that process fails.
        if (!shouldInit(context)) throw new UnsupportedOperationException();
        MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
    }

    @Override
    public void bindAlias(Activity activity, String... alias) {
        Context context = activity.getApplicationContext();
        for (final String s : alias) {
            try {
                // Every MiPushClient call in this class passes null as its third argument. Each
                // alias goes in its own call and its own try.
                MiPushClient.setAlias(context, s, null);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void unbindAlias(Activity activity, String... alias) {
        Context context = activity.getApplicationContext();
        for (final String s : alias) {
            try {
                MiPushClient.unsetAlias(context, s, null);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void subscribe(Activity activity, String... label) {
        Context context = activity.getApplicationContext();
        for (final String s : label) {
            try {
                MiPushClient.subscribe(context, s, null);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void unsubscribe(Activity activity, String... label) {
        Context context = activity.getApplicationContext();
        for (final String s : label) {
            try {
                MiPushClient.unsubscribe(context, s, null);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Returns true only when a running process has this pid and is named exactly the package name,
     * which holds for the main process. For example, a process named "pkg:remote" has a different
     * name, so the result is false. Any exception, including one from a null process list, is
     * logged and gives false.
     */
    private boolean shouldInit(Context context) {
        try {
            List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            String packageName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (myPid == info.pid && TextUtils.equals(packageName, info.processName)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

}
