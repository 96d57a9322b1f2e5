/*
 * Colors the status bar of a Window from an int color or a "#..." string. On Lollipop and later it
 * sets the bar color and picks system UI flags, requesting dark status icons on Marshmallow and
 * later when the color is white or transparent and is not listed among the extra varargs values.
 * Below Lollipop it adds a plain colored View, as tall as the status bar, to the decor view. Both
 * methods return true on success, and false for a null window, an empty or unparseable string, or
 * any thrown error.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

// 状态栏辅助类
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    // 设置状态栏颜色 {大于等于 5.0 设置状态栏颜色，小于 5.0 添加状态栏高度的色块视图}
    @SafeVarargs
    public static <T> boolean setStatusColor(Window window, String color, T... obj) {
        try {
            if (window != null && !StringHandler.isEmpty(color)) {
                // Color.parseColor throws on text it cannot read; the catch below turns that into
                // false.
                return setStatusColor(window, Color.parseColor(color), obj);
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return false;
    }

    // 设置状态栏颜色 {大于等于 5.0 设置状态栏颜色，小于 5.0 添加状态栏高度的色块视图}
    @SafeVarargs
    public static <T> boolean setStatusColor(Window window, int color, T... obj) {
        try {
            if (window != null) {
                View decorView = window.getDecorView();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The varargs become a list of excluded colors: Integers are taken as they
                    // are, and Strings only when they match #RGB, #RRGGBB or #AARRGGBB and parse;
                    // anything else is skipped. Example: setStatusColor(w, Color.WHITE, "#FFFFFF")
                    // excludes white, so the light-status-bar flag is not set.
                    final List<Integer> colors = new ArrayList<Integer>() {{
                        Pattern pattern = Pattern.compile("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
                        for (T t : obj) {
                            try {
                                if (t instanceof Integer) {
                                    add((Integer) t);
                                } else if (t instanceof String) {
                                    String data = (String) t;
                                    if (pattern.matcher(data).find()) {
                                        add(Color.parseColor(data));
                                    }
                                }
                            } catch (Throwable ex) {
                                Log.e(ex);
                            }
                        }
                    }};
                    if (!colors.contains(color)) {
                        // White or fully transparent bars get SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on
                        // API 23 and above, which draws dark icons. Because setSystemUiVisibility
                        // replaces all flags, every other branch clears any earlier light request
                        // and lays the content out behind a stable status bar.
                        if (Color.WHITE == color || color == Color.TRANSPARENT) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            } else {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            }
                        } else {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }

                    window.setStatusBarColor(color);
                } else {
                    // The filler view has MATCH_PARENT width and the status bar height from
                    // ViewHelper; each call adds one more view.
                    View view = new View(window.getContext());
                    view.setBackgroundColor(color);
                    ((ViewGroup) decorView).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewHelper.getStatusHeight()));
                }
                return true;
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return false;
    }
}
