/*
 * A lazily created singleton holds a stack of activities that callers push as they open.
 * popAllActivityExceptOne later finishes every one, most recent first. Nothing else removes
 * entries, so finished activities stay referenced until that pop.
 */
package com.pribevia.work.benefitlife.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录打开过的 Activity，退出应用时统一关闭。
 */
public class ScreenManager {

    private static ScreenManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private ScreenManager() {
    }

    public static synchronized ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    //入栈
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    //关闭栈中所有 Activity
    public void popAllActivityExceptOne() {
        // Pops until the stack is empty, so entries that are null or already finishing are dropped
        // as well, only without a finish call.
        while (!activityStack.empty()) {
            Activity activity = activityStack.pop();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
