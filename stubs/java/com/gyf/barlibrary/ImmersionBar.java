// Stand-in for ImmersionBar (com.gyf.barlibrary): colours an activity's navigation bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;

public class ImmersionBar {

    private final Activity activity;
    private Integer navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar navigationBarColorInt(int color) {
        navigationBarColor = color;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (navigationBarColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(navigationBarColor);
        }
    }
}
