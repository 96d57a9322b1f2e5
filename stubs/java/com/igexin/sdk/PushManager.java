// Plain stand-in for the Getui push SDK: lets the app's calls run; no push service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * After initialize() and registerPushIntentService(), the client id (derived from ANDROID_ID and
 * the package name) is sent to that service; alias and tag calls report success there, with what
 * they were given, through onReceiveCommandResult.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<?> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userService) {
        this.context = context.getApplicationContext();
        send(new Intent().putExtra("com.igexin.sdk.CLIENT_ID", clientId()));
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        this.intentService = service;
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        send(new Intent().putExtra("com.igexin.sdk.CLIENT_ID", clientId()));
    }

    public boolean bindAlias(Context context, String alias) {
        return command("bindAlias", "alias=" + alias);
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return command("unBindAlias", "alias=" + alias + ", isSelf=" + isSelf);
    }

    /** Returns 0 (success); the result names the tags and the serial number. */
    public int setTag(Context context, Tag[] tags, String sn) {
        StringBuilder names = new StringBuilder();
        if (tags != null) {
            for (Tag tag : tags) {
                names.append(names.length() > 0 ? "," : "").append(tag != null ? tag.name : null);
            }
        }
        return command("setTag", "tags=" + names + ", sn=" + sn) ? 0 : 1;
    }

    private boolean command(String action, String content) {
        if (context == null) {
            return false;
        }
        send(new Intent().putExtra("com.igexin.sdk.ACTION", action)
                .putExtra("com.igexin.sdk.CONTENT", content)
                .putExtra("com.igexin.sdk.CODE", 0));
        return true;
    }

    private String clientId() {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "getui:" + device + ":" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
    }

    private void send(Intent intent) {
        if (context != null && intentService != null) {
            context.startService(intent.setClass(context, intentService));
        }
    }
}
