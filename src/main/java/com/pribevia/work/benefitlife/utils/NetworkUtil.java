/*
 * Looks up the system connectivity service and reads its active network on every call; nothing is
 * cached.
 */
package com.pribevia.work.benefitlife.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态。
 */
public class NetworkUtil {

    /**
     * 无网络返回 -1，否则返回当前连接的类型（ConnectivityManager.TYPE_*）。
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like no network and yields -1.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
