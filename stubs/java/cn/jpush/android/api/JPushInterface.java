// Plain stand-in for the JPush SDK: lets the app's calls run; no push service.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import cn.jpush.android.service.JPushMessageReceiver;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * init() registers on the main thread: the registration id (derived from ANDROID_ID and the
 * package name) is then returned by getRegistrationID() and broadcast to the app's package as
 * cn.jpush.android.intent.REGISTRATION. Tag and alias calls keep the state on the device and
 * report success, with the sequence and the tags/alias of the call, as a broadcast to the app's
 * package with action cn.jpush.android.intent.RECEIVE_MESSAGE (a JPushMessageReceiver).
 */
public class JPushInterface {
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        // Only stored in this stub. Nothing reads it, so no debug logs appear, unlike the JPush
        // SDK, where it turns on debug logging.
        debugMode = debug;
    }

    public static void init(Context context) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs(app).edit().putBoolean("registered", true).apply();
            app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                    .setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.REGISTRATION_ID", registrationId(app)));
        });
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getBoolean("registered", false) ? registrationId(context) : "";
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        if (context == null) return;
        Set<String> now = new LinkedHashSet<>();
        if (tags != null) now.addAll(tags);
        storeTags(context, now);
        reportTags(context, sequence, tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        if (context == null) return;
        Set<String> now = new LinkedHashSet<>(prefs(context).getStringSet("tags", new LinkedHashSet<String>()));
        if (tags != null) now.removeAll(tags);
        storeTags(context, now);
        reportTags(context, sequence, tags);
    }

    public static void cleanTags(Context context, int sequence) {
        if (context == null) return;
        storeTags(context, new LinkedHashSet<String>());
        reportTags(context, sequence, new LinkedHashSet<String>());
    }

    public static void getAllTags(Context context, int sequence) {
        if (context == null) return;
        reportTags(context, sequence, prefs(context).getStringSet("tags", new LinkedHashSet<String>()));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (context == null) return;
        prefs(context).edit().putString("alias", alias).apply();
        report(context, base("alias", sequence).putExtra("cn.jpush.android.ALIAS", alias));
    }

    public static void deleteAlias(Context context, int sequence) {
        if (context == null) return;
        prefs(context).edit().remove("alias").apply();
        report(context, base("alias", sequence));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    /**
     * The id is built locally from ANDROID_ID and the package name, so it stays the same for each
     * device and app. The JPush SDK gets its registration id from the JPush server.
     */
    private static String registrationId(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "jpush:" + device + ":" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
    }

    private static void storeTags(Context context, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", tags).apply();
    }

    private static void reportTags(Context context, int sequence, Collection<String> tags) {
        Intent intent = base("tags", sequence);
        if (tags != null) {
            intent.putStringArrayListExtra("cn.jpush.android.TAGS", new ArrayList<>(tags));
        }
        report(context, intent);
    }

    /**
     * The error code here is always 0, so every tag and alias call reports success. With the JPush
     * SDK these calls go to the server and can fail with a nonzero code.
     */
    private static Intent base(String operation, int sequence) {
        return new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .putExtra("cn.jpush.android.OPERATION", operation)
                .putExtra("cn.jpush.android.SEQUENCE", sequence)
                .putExtra("cn.jpush.android.ERROR_CODE", 0);
    }

    private static void report(Context context, Intent result) {
        context.sendBroadcast(result.setPackage(context.getPackageName()));
    }
}
