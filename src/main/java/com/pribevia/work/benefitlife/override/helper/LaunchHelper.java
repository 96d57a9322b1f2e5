package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.splash.SplashActivity;

/**
 * 启动 Helper
 */
public final class LaunchHelper {

    private LaunchHelper() {
    }

    /**
     * 启动 SplashActivity
     *
     * @param activity 上下文
     * @return 始终返回 {@code true}
     */
    public static boolean launchApplication(Activity activity) {
        // Unlike the store methods, this does not check for null. The activity must be non-null.
        activity.startActivity(new Intent(activity, SplashActivity.class));
        return true;
    }

    /**
     * 打开应用商店
     *
     * @param context   上下文
     * @param storePkg 商店包名
     * @return {@code true} 商店开启 {@code false} 商店未开启
     */
    public static boolean launchAppStoreActivity(Context context, String storePkg) {
        // A null context gives an empty package, which the overload rejects, so the result is
        // false.
        String contextPkg = null == context ? "" : context.getPackageName();
        return launchAppStoreActivity(context, contextPkg, storePkg);
    }

    /**
     * 打开应用商店
     *
     * @param context    上下文
     * @param appPkg     应用包名
     * @param storePkg 商店包名
     * @return {@code true} 商店开启 {@code false} 商店未开启
     */
    public static boolean launchAppStoreActivity(Context context, String appPkg, String storePkg) {
        try {
            if (null != context && !StringHandler.isEmpty(appPkg)) {
                String url = "market://details?id=%s", market = storePkg;
                // The Samsung store is matched by the substring "samsungapps" and gets an http URL
                // instead of the market scheme.
                boolean isSamsung = null != market && market.contains("samsungapps");
                if (isSamsung) {
                    url = "http://www.samsungapps.com/appquery/appDetail.as?appId=%s";
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringHandler.format(url, appPkg)));
                // setPackage restricts the intent to the given store. An empty store lets the
                // system choose a handler.
                if (!StringHandler.isEmpty(market)) {
                    intent.setPackage(market); // 指定应用市场
                }

                // NEW_TASK is needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (isSamsung) { // 三星应用商店单独处理
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                }

                context.startActivity(intent);

                return true;
            }
        } catch (Throwable e) {
            // For example, ActivityNotFoundException when the store is not installed ends up here
            // and returns false.
            Log.e(e.toString());
        }

        return false;
    }
}
