/*
 * Converts dp to px by the display density, rounded half up: 3 dp at density 1.5 gives 4.5 + 0.5,
 * so 5 px.
 */
package com.pribevia.work.benefitlife.utils;

import android.content.Context;

/**
 * 尺寸换算。
 */
public class ResourceUtil {

    public static int dp2px(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
