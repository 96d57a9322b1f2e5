// Plain stand-in for the Meizu push SDK: lets the app's calls run; no push service.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * register() gives the device a push id (derived from ANDROID_ID and the package name), returned
 * by getPushId() from then on. Alias, tag and switch calls keep the state on the device and report
 * it to the app's MzPushMessageReceiver (broadcast com.meizu.flyme.push.intent.MESSAGE).
 */
public class PushManager {

    private PushManager() {
    }

    /**
     * The push id is a name-based UUID of ANDROID_ID and the package name with its dashes removed,
     * made on the device with no network call, and appId and appKey are ignored; the SDK gets the
     * id from Meizu's push service, while here the same ANDROID_ID and package name give the same
     * id each time.
     */
    public static void register(Context context, String appId, String appKey) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "meizu:" + device + ":" + context.getPackageName();
        String pushId = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        prefs(context).edit().putString("push_id", pushId).apply();
        report(context, result("register").putExtra("com.meizu.cloud.pushsdk.PUSH_ID", pushId));
    }

    /** Null until register() has run. */
    public static String getPushId(Context context) {
        return prefs(context).getString("push_id", null);
    }

    public static void switchPush(Context context, String appId, String appKey, String pushId, boolean switchOn) {
        prefs(context).edit().putBoolean("switch", switchOn).apply();
        report(context, result("switch").putExtra("com.meizu.cloud.pushsdk.SWITCH", switchOn));
    }

    public static void subScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        checkSubScribeAlias(context, appId, appKey, pushId);
    }

    public static void unSubScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
        if (alias != null && alias.equals(prefs(context).getString("alias", null))) {
            prefs(context).edit().remove("alias").apply();
        }
        checkSubScribeAlias(context, appId, appKey, pushId);
    }

    /**
     * Alias and tag checks only report what this device stored in SharedPreferences; appId, appKey
     * and pushId are not checked against any service.
     */
    public static void checkSubScribeAlias(Context context, String appId, String appKey, String pushId) {
        report(context, result("alias").putExtra("com.meizu.cloud.pushsdk.ALIAS", prefs(context).getString("alias", "")));
    }

    /** tags is a comma-separated list. */
    public static void subScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        Set<String> now = tags(context);
        now.addAll(split(tags));
        prefs(context).edit().putStringSet("tags", now).apply();
        checkSubScribeTags(context, appId, appKey, pushId);
    }

    public static void unSubScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        Set<String> now = tags(context);
        now.removeAll(split(tags));
        prefs(context).edit().putStringSet("tags", now).apply();
        checkSubScribeTags(context, appId, appKey, pushId);
    }

    public static void checkSubScribeTags(Context context, String appId, String appKey, String pushId) {
        report(context, result("tags").putStringArrayListExtra("com.meizu.cloud.pushsdk.TAGS", new ArrayList<>(tags(context))));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("meizu_push_stand_in", Context.MODE_PRIVATE);
    }

    private static Set<String> tags(Context context) {
        return new LinkedHashSet<>(prefs(context).getStringSet("tags", new LinkedHashSet<String>()));
    }

    private static Set<String> split(String tags) {
        Set<String> set = new LinkedHashSet<>();
        if (tags != null) {
            for (String tag : tags.split(",")) {
                if (!tag.trim().isEmpty()) {
                    set.add(tag.trim());
                }
            }
        }
        return set;
    }

    private static Intent result(String type) {
        return new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("com.meizu.cloud.pushsdk.TYPE", type);
    }

    private static void report(Context context, Intent result) {
        context.sendBroadcast(result.setPackage(context.getPackageName()));
    }
}
