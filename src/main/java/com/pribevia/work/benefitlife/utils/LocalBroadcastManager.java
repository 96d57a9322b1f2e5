/*
 * Keeps one shared instance, created lazily under the class lock, and forwards sendBroadcast to
 * the wrapped manager.
 */
package com.pribevia.work.benefitlife.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 应用内广播，转发给 support 包的 LocalBroadcastManager，
 * 所以在那里注册的接收者（如 BaseActivity）都能收到。
 */
public class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    private final android.support.v4.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    /**
     * The first caller's Context builds the instance; later calls return that instance and ignore
     * their argument.
     */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context);
        }
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
