/*
 * Static utilities that find the running Application by reflection, read the active network type
 * through it, and pick a charset for an OkHttp media type. getConnectType depends on
 * getApplication, and hasConnected depends on getConnectType. Every method catches Throwable and
 * logs it, so callers get null, -1 or UTF-8 instead of an exception.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public final class AppHelper {

    private AppHelper() {}

    /**
     * 通过反射获取一个 Application 实例
     */
    public static Application getApplication() {
        try {
            Application application = null;
            // ActivityThread is a hidden framework class, so it is reached by name:
            // currentActivityThread() is a static method, invoked with a null target, and
            // getApplication() is then called on its result.
            Class<?> clazz = Class.forName("android.app.ActivityThread" );
            if ( clazz != null ) {
                Method method = clazz.getMethod("currentActivityThread");
                if ( method != null ) {
                    application = (Application) clazz.getMethod("getApplication").invoke(method.invoke(null));
                }
            }
            return application;
        } catch ( Throwable throwable ) {
            Log.e(throwable);
        }

        return null;
    }

// 获取系统网络状态 -------------------------------------------------------------------------------

    public static boolean hasConnected() {
        int type = getConnectType();
        // Type 0 is ConnectivityManager.TYPE_MOBILE, so this is true for a connected mobile or
        // Wi-Fi network and false for -1 (no connection) or any other network type.
        return type == 0 || type == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * NetworkInfo (0: 手机) && (1: WiFi)
     * @return -1 未连接
     */
    @SuppressLint("MissingPermission")
    public static int getConnectType() {
        int netType = -1;
        try {

            // If getApplication() returns null, this line throws a NullPointerException, which the
            // catch below logs, and the method returns -1.
            ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            if ( manager != null ) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();

                // An active network that is not yet connected still counts as -1.
                if (networkInfo != null && networkInfo.isConnected()) {
                    netType = networkInfo.getType();
                }
            }

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return netType;
    }

    public static Charset charset(MediaType type) {
        try {
            if ( type != null ) {
                // MediaType.charset returns the given default when the type has no charset
                // parameter; an unsupported charset name throws, and the catch then falls through
                // to UTF-8.
                return type.charset(StandardCharsets.UTF_8);
            }

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return StandardCharsets.UTF_8;
    }

}
