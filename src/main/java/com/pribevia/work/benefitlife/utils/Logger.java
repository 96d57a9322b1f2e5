/*
 * Passes debug messages straight through to Log.d, unchanged.
 */
package com.pribevia.work.benefitlife.utils;

import android.util.Log;

/**
 * 调试日志。
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
