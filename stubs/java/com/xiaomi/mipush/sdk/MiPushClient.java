// Plain stand-in for the Xiaomi MiPush SDK: lets the app's calls run; no push service.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * registerPush() reports a registration id derived from ANDROID_ID and the package name. Alias and
 * topic calls keep the state on the device (read back by getAllAlias/getAllTopic) and report
 * success with the name they were given. Results go to the app's PushMessageReceiver (broadcast
 * com.xiaomi.mipush.RECEIVE_MESSAGE).
 */
public class MiPushClient {

    private MiPushClient() {
    }

    /**
     * Here appId and appKey are ignored and no server is contacted. The id is a name-based UUID of
     * ANDROID_ID and the package name, with the dashes removed. MiPush instead gets the id back
     * from its server.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "xiaomi:" + device + ":" + context.getPackageName();
        String regId = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        report(context, "register", regId);
    }

    /**
     * Every result here is a local broadcast sent at once, with resultCode 0 and no failure case.
     * MiPush reports the outcome its server returns.
     */
    public static void setAlias(Context context, String alias, String category) {
        change(context, "alias", alias, true);
        report(context, "set-alias", alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        change(context, "alias", alias, false);
        report(context, "unset-alias", alias);
    }

    public static void subscribe(Context context, String topic, String category) {
        change(context, "topic", topic, true);
        report(context, "subscribe-topic", topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        change(context, "topic", topic, false);
        report(context, "unsubscribe-topic", topic);
    }

    public static List<String> getAllAlias(Context context) {
        return new ArrayList<>(prefs(context).getStringSet("alias", new LinkedHashSet<String>()));
    }

    public static List<String> getAllTopic(Context context) {
        return new ArrayList<>(prefs(context).getStringSet("topic", new LinkedHashSet<String>()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
    }

    private static void change(Context context, String key, String name, boolean add) {
        Set<String> set = new LinkedHashSet<>(prefs(context).getStringSet(key, new LinkedHashSet<String>()));
        if (add) {
            set.add(name);
        } else {
            set.remove(name);
        }
        prefs(context).edit().putStringSet(key, set).apply();
    }

    private static void report(Context context, String command, String argument) {
        Intent result = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .putExtra("com.xiaomi.mipush.COMMAND", command)
                .putStringArrayListExtra("com.xiaomi.mipush.ARGUMENTS", new ArrayList<>(Arrays.asList(argument)));
        context.sendBroadcast(result.setPackage(context.getPackageName()));
    }
}
