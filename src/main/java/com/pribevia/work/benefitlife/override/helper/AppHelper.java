/*
 * Static Android helpers that read app-wide facts: the current Application, manifest meta-data,
 * locale language, version code and name, app name, a MIME type for a URL, whether an intent
 * resolves, and whether the caller is on the main thread. Most getters get their Context from
 * getApplication, so they depend on its reflective lookup. Most of them start from a fallback
 * value, catch any Throwable, log it and return the fallback instead of throwing. The device id is
 * computed once and written through SharedPrefsHelper, so later calls read the cached value back.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.pribevia.work.benefitlife.R;

import java.lang.reflect.Method;
import java.util.UUID;

public final class AppHelper {

    private AppHelper() {
    }

    //获取Application
    public static Application getApplication() {
        // Stays null, and is returned as null, if any reflective step fails.
        Application application = null;
        try {
            // Calls the hidden static ActivityThread.currentActivityThread() and then
            // getApplication() on its result, so callers don't have to pass in a Context.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method method1 = cls.getMethod("currentActivityThread");
            Method method2 = cls.getMethod("getApplication");
            application = (Application) method2.invoke(method1.invoke(null));
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return application;
    }

    public static boolean resolveActivity(Activity activity, Intent intent) {
        boolean has = false;
        try {
            if (activity != null && intent != null) {
                // MATCH_DEFAULT_ONLY limits matches to activities that accept the DEFAULT
                // category, which are the ones an implicit start can launch. A null activity, a
                // null intent or no match gives false.
                ResolveInfo info = activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                has = (info != null);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return has;
    }

    public static boolean hasMainLooper() {
        // A worker thread without a looper gets null from myLooper(), so it also gets false.
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    //获取AndroidMainfest的meta-data配置值
    @SuppressWarnings({"unchecked"})
    public static <T> T getAppMetaData(Context context, String name, T... t) {
        T value = null;
        // The optional first vararg is the default. It survives only when the context or name is
        // missing, there is no meta-data bundle, or the lookup throws. If the bundle exists but
        // lacks the key, bundle.get returns null and replaces it.
        if (t != null && t.length > 0) {
            value = t[0];
        }
        try {
            if (context != null && !TextUtils.isEmpty(name)) {
                PackageManager manager = context.getPackageManager();
                if (manager != null) {
                    ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (info != null) {
                        Bundle bundle = info.metaData;
                        if (bundle != null) {
                            // The cast is unchecked because of erasure, so a type mismatch shows
                            // up as a ClassCastException where the caller assigns the result, not
                            // here.
                            value = (T) bundle.get(name);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return value;
    }

    //获取app当前语言
    public static String getAppLanguage() {
        // Kept if the Application or its configuration can't be read.
        String language = "undefined";
        try {
            Application application = getApplication();
            // Yields the lowercase language code of the primary locale, such as "zh" or "en".
            language = application.getResources().getConfiguration().locale.getLanguage();

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(throwable.toString());
        }
        return language;
    }

    //获取设备唯一标识(缓存于SharedPreferences)
    public static String getAppDeviceId() {
        Application application = getApplication();
        // A cached value equal to the third argument counts the same as an empty one, and either
        // case leads to recomputing the id.
        String id = SharedPrefsHelper.getValue("9999999999999999", "9999999999999999", "8888888888888888");
        if (TextUtils.isEmpty(id) || TextUtils.equals(id, "8888888888888888")) {
            // When nothing usable is cached, the id falls back to the ANDROID_ID setting.
            id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id) || TextUtils.equals(id, "8888888888888888")) {
                try {
                    // The telephony id is tried only when ANDROID_ID gave nothing usable. A
                    // failure here, such as a missing phone-state permission, is logged and leaves
                    // id unchanged.
                    final TelephonyManager tManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
                    id = tManager.getDeviceId();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    Log.e(throwable.toString());
                }
            }
            try {
                // A raw id found above is hashed into a name-based UUID, so the same raw id always
                // gives the same string. With no raw id, a random UUID is used, and it stays
                // stable only because it is stored below.
                final UUID uuid = !TextUtils.isEmpty(id) && !TextUtils.equals(id, "8888888888888888")
                        ? UUID.nameUUIDFromBytes(id.getBytes("UTF8")) : UUID.randomUUID();
                id = uuid.toString();
                // Once stored, later calls pass the first check and return this UUID without any
                // lookups.
                SharedPrefsHelper.putValue("9999999999999999", "9999999999999999", id);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Log.e(throwable.toString());
            }
        }
        return id;
    }

    //获取app版本code
    public static int getAppVersionCode() {
        // Returned if the package info can't be read.
        int versionCode = 1;
        try {
            Application application = getApplication();
            versionCode = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(throwable.toString());
        }
        return versionCode;
    }

    //获取app版本name
    public static String getAppVersionName() {
        // Returned if the package info can't be read.
        String versionName = "1.0";
        try {
            Application application = getApplication();
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(throwable.toString());
        }
        return versionName;
    }

    //获取mimetype
    public static String getMimeType(String url) {
        // Stays "undefined" for an empty url or when no extension can be parsed. If an extension
        // is found but MimeTypeMap has no entry for it, the map's null is returned. For example,
        // ".../a.png?size=2" gives extension "png" and returns "image/png".
        String mimetype = "undefined";
        try {
            if (!TextUtils.isEmpty(url)) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                if (!TextUtils.isEmpty(extension)) {
                    mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(throwable.toString());
        }
        return mimetype;
    }

    //应用程序的名称
    public static String getAppName() {
        // Stays empty if the Application or the app_name resource can't be read.
        String appName = "";
        try {
            Application application = getApplication();
            appName = application.getString(R.string.app_name);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(throwable.toString());
        }
        return appName;
    }
}
