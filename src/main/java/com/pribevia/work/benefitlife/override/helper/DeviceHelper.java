/*
 * Static helpers that read hardware and telephony details: a pipe-joined manufacturer, brand and
 * board string, a case-insensitive substring test against that string, and the line-1 phone
 * number. Each method catches any Throwable, logs it and returns its default, so callers get an
 * empty string or false rather than an exception.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

/**
 * desc:  硬件帮助类
 */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    /**
     * 产生机器修饰信息,如[生产商,品牌,主板]
     */
    public static String generateBrandInfo() {
        String result = "";
        try {
            result = StringHandler.format("%s|%s|%s", Build.MANUFACTURER, Build.BRAND, Build.BOARD);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return result;
    }

    public static boolean has(String info) {
        boolean result = false;
        if (!StringHandler.isEmpty(info)) {
            try {
                // Both sides are upper-cased and matched as a plain substring over all three
                // joined fields, so has("ab") is true for "XAB|Y|Z".
                result = StringHandler.upper(generateBrandInfo()).contains(StringHandler.upper(info));
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return result;
    }

    public static String getPhoneNumber() {
        String phoneNumber = "";
        try {
            TelephonyManager manager = (TelephonyManager) com.pribevia.work.benefitlife.override.push.helper.AppHelper.getApplication()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                // getLine1Number can return null, in which case null is returned instead of the
                // empty default.
                phoneNumber = manager.getLine1Number();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return phoneNumber;
    }

}
