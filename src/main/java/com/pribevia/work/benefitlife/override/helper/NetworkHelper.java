/*
 * Reports whether the device has an active connected network, and classifies it as none, 2G, 3G,
 * 4G or WiFi. It uses the system ConnectivityManager and the telephony subtype constants. Any
 * error is logged, and the result is then "not connected" or type 0.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public final class NetworkHelper {
    /**
     * The values match the codes documented on getNetworkType.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_2G = 1;
    private static final int TYPE_3G = 2;
    private static final int TYPE_4G = 3;
    private static final int TYPE_WIFI = 4;

    private NetworkHelper() {
    }

    @SuppressLint("MissingPermission")
    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) AppHelper.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager the info is null, which both public methods treat as no
        // network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 是否已连接网络
     */
    public static boolean hasConnected() {
        try {
            NetworkInfo info = getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * 网络类型: 0 无网络，1 2G，2 3G，3 4G 及以上，4 WiFi
     */
    public static int getNetworkType() {
        try {
            NetworkInfo info = getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return TYPE_NONE;
            }
            // WiFi is checked before the subtype, because subtypes only describe mobile networks.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return TYPE_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return TYPE_3G;
                // Every subtype not listed ends here, e.g. NETWORK_TYPE_LTE, and also an unknown
                // subtype such as that of a non-mobile, non-WiFi connection, so both give 3.
                default:
                    return TYPE_4G;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return TYPE_NONE;
    }
}
