// Plain stand-in for the Huawei HMSAgent helper (vendor-generated source): lets the app's calls run; no HMS service.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.huawei.hms.support.api.push.PushReceiver;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * connect() answers 0 once init() has been given the application (-1 before). Push.getToken()
 * answers 0 and sends the token (derived from ANDROID_ID and the package name) to the app's
 * PushReceiver (broadcast com.huawei.android.push.intent.REGISTRATION). Handlers are called on the main thread.
 */
public final class HMSAgent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        application = app;
        return app != null;
    }

    public static void connect(Activity activity, final ConnectHandler handler) {
        final int rst = application != null ? 0 : -1;
        if (handler != null) {
            MAIN.post(() -> handler.onConnect(rst));
        }
    }

    public interface ConnectHandler {
        void onConnect(int rst);
    }

    public interface GetTokenHandler {
        void onResult(int rst);
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(final GetTokenHandler handler) {
            final Application app = application;
            if (handler != null) {
                MAIN.post(() -> handler.onResult(app != null ? 0 : -1));
            }
            if (app != null) {
                sendToken(app, token(app));
            }
        }

        private static String token(Context context) {
            String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String seed = "hms:" + device + ":" + context.getPackageName();
            return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        }

        private static void sendToken(Context context, String token) {
            context.sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION")
                    .setPackage(context.getPackageName())
                    .putExtra("device_token", token));
        }
    }
}
