/*
 * Hides or restores the navigation bar of the top activity by setting or clearing the
 * hide-navigation and immersive-sticky flags on its decor view. Other system UI flags stay
 * untouched, and both calls do nothing when there is no top activity.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.view.View;

import com.pribevia.work.benefitlife.IntrepidApplication;

/**
 * 顶部页面的虚拟按键 (导航栏) 显示与隐藏
 */
public final class VirtualHelper {
    // 隐藏导航栏，滑动边缘时临时显示
    private static final int FLAGS_HIDE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private VirtualHelper() {
    }

    public static void hideVirtualKey() {
        try {
            View decorView = getDecorView();
            if (decorView != null) {
                // OR adds both flags and keeps any existing ones; showVirtualKey masks out only
                // these two.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | FLAGS_HIDE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static void showVirtualKey() {
        try {
            View decorView = getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~FLAGS_HIDE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private static View getDecorView() {
        Activity activity = IntrepidApplication.getTopActivity();
        return activity == null ? null : activity.getWindow().getDecorView();
    }
}
