// Plain stand-in for the OPPO (ColorOS mcssdk) push SDK: lets the app's calls run; no push service.
package com.coloros.mcssdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * register() answers code 0 with a register id derived from ANDROID_ID and the package name;
 * alias and tag calls answer code 0 with the names they were given. All answers go to the
 * callback passed to register(), on the main thread.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private PushCallback callback;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** True on OPPO devices. */
    public static boolean isSupportPush(Context context) {
        // This stub judges support from the manufacturer and brand strings only, while the real
        // SDK checks for the installed push service app.
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * appKey and appSecret are ignored here, while the real SDK uses them to register the app with
     * its push service.
     */
    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "oppo:" + device + ":" + context.getPackageName();
        // The id is a name-based UUID, so the same device and package always get the same id,
        // worked out locally with no server round trip.
        final String registerId = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        final PushCallback cb = callback;
        if (cb != null) {
            main.post(() -> cb.onRegister(0, registerId));
        }
    }

    public void setAliases(List<String> aliases) {
        final PushCallback cb = callback;
        final List<SubscribeResult> results = results(aliases);
        if (cb != null) {
            main.post(() -> cb.onSetAliases(0, results));
        }
    }

    public void unsetAlias(String alias) {
        final PushCallback cb = callback;
        final List<SubscribeResult> results = new ArrayList<>();
        results.add(new SubscribeResult(alias));
        if (cb != null) {
            main.post(() -> cb.onUnsetAliases(0, results));
        }
    }

    public void setTags(List<String> tags) {
        final PushCallback cb = callback;
        final List<SubscribeResult> results = results(tags);
        if (cb != null) {
            main.post(() -> cb.onSetTags(0, results));
        }
    }

    public void unsetTags(List<String> tags) {
        final PushCallback cb = callback;
        final List<SubscribeResult> results = results(tags);
        if (cb != null) {
            main.post(() -> cb.onUnsetTags(0, results));
        }
    }

    /** Opens this app's notification settings page. */
    public void openNotificationSettings() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static List<SubscribeResult> results(List<String> names) {
        List<SubscribeResult> results = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                results.add(new SubscribeResult(name));
            }
        }
        return results;
    }
}
