/*
 * View utilities that read system bar sizes, adjust padding, visibility, tags, compound drawables,
 * backgrounds and input fields, and drive WebView and ViewPager navigation. Most methods catch
 * Throwable, log it through Log.e and return a neutral value such as 0, false, null or the given
 * default. Emptiness and equality of passed values are judged by StringHandler, and
 * hasNavigationBar reads window sizes from the top activity.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

/**
 * 视图辅助类: 状态栏、导航栏、可见性与标签状态
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * 状态栏高度 (px)
     */
    public static int getStatusHeight() {
        return getSystemDimension("status_bar_height");
    }

    /**
     * 虚拟导航栏高度 (px)
     */
    public static int getVirtualHeight() {
        return getSystemDimension("navigation_bar_height");
    }

    private static int getSystemDimension(String name) {
        try {
            Resources resources = AppHelper.getApplication().getResources();
            // Looks up the platform's own dimen resource by name. getIdentifier returns 0 when the
            // resource does not exist, so a missing one yields 0 px.
            int resId = resources.getIdentifier(name, "dimen", "android");
            if (resId > 0) {
                return resources.getDimensionPixelSize(resId);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    /**
     * 是否显示虚拟导航栏 (屏幕真实高度大于可用高度)
     */
    public static boolean hasNavigationBar() {
        try {
            Activity activity = IntrepidApplication.getTopActivity();
            if (activity != null) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                Point realSize = new Point();
                display.getSize(size);
                display.getRealSize(realSize);
                // getSize leaves out system decorations such as the navigation bar, while
                // getRealSize includes them, so a difference on either axis counts as a bar.
                return realSize.y != size.y || realSize.x != size.x;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * 为状态栏留出顶部间距 (加在视图原有的顶部间距上)
     */
    public static boolean setPadding(View view, int top) {
        return setPadding(view, top, false);
    }

    /**
     * 为状态栏留出顶部间距
     *
     * @param replace true 时顶部间距设为 top (可反复调用，如标题栏显示/隐藏切换)，false 时加在原有间距上
     */
    public static boolean setPadding(View view, int top, boolean replace) {
        try {
            if (view != null) {
                // E.g. existing padding 8 and top 60 gives 68 when adding and 60 when replacing.
                int paddingTop = replace ? top : view.getPaddingTop() + top;
                view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * 根据值设置可见性: true 或非空时可见，否则隐藏
     *
     * @return 设置后的可见性
     */
    public static <T> int setVisibility(View view, T value) {
        int visibility = View.GONE;
        try {
            // A Boolean decides directly; any other value, including null, goes through
            // StringHandler.isEmpty. If an exception occurs, the result is whatever had been
            // computed by then, starting from GONE.
            if (value instanceof Boolean) {
                visibility = (Boolean) value ? View.VISIBLE : View.GONE;
            } else {
                visibility = StringHandler.isEmpty(value) ? View.GONE : View.VISIBLE;
            }
            if (view != null) {
                view.setVisibility(visibility);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return visibility;
    }

    /**
     * 值是否与视图标签相同
     */
    public static <T> boolean equals(T value, View view, int key) {
        try {
            // Compares value with the tag stored under key using StringHandler.equals; a null view
            // gives false.
            return view != null && StringHandler.equals(value, view.getTag(key));
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static <T> T getDataFromTag(View view, int key) {
        return getDataFromTag(view, key, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDataFromTag(View view, int key, T defVal) {
        try {
            if (view != null) {
                Object tag = view.getTag(key);
                if (tag != null) {
                    // The cast is unchecked, so a tag of another type does not fail here but where
                    // the caller uses it as T.
                    return (T) tag;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // defVal is returned for a null view, a missing tag or an exception.
        return defVal;
    }

    public static void removeTagFromView(View view, int key) {
        try {
            if (view != null) {
                // Setting null clears the tag stored under key.
                view.setTag(key, null);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置文字右侧图标
     */
    public static <T extends TextView> T setDrawable(T view, int resId) {
        return setDrawable(view, resId, 3);
    }

    /**
     * 设置文字图标
     *
     * @param side 1 左，2 上，3 右，4 下
     */
    public static <T extends TextView> T setDrawable(T view, int resId, int side) {
        try {
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's bounds, so they are set to its
                // intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // Only the chosen side gets the drawable and the other three are cleared; a side
            // outside 1-4 clears all four. A null view throws inside the try and is returned as
            // null.
            view.setCompoundDrawables(1 == side ? drawable : null,
                    2 == side ? drawable : null,
                    3 == side ? drawable : null,
                    4 == side ? drawable : null);
        } catch (Throwable e) {
            Log.e(e);
        }
        return view;
    }

    /**
     * 输入框限制为金额格式
     */
    public static void addTextChangedListener(EditText editText) {
        try {
            if (editText != null) {
                // Each call adds another MoneyTextWatcher, so calling it twice on one field stacks
                // two listeners.
                editText.addTextChangedListener(new MoneyTextWatcher(editText));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 只设置有效 (非空) 的文字
     */
    public static void setTextEffective(TextView view, String text) {
        try {
            // Empty text leaves the current text in place instead of clearing it.
            if (view != null && !StringHandler.isEmpty(text)) {
                view.setText(text);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 圆角背景
     */
    public static Drawable buildColorDrawable(float radius, int strokeWidth, String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        try {
            // Color.parseColor throws on a string it cannot parse. The drawable is still returned
            // with whatever had been set before the failure, e.g. only the corner radius.
            drawable.setCornerRadius(radius);
            drawable.setColor(Color.parseColor(fillColor));
            drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        } catch (Throwable e) {
            Log.e(e);
        }
        return drawable;
    }

    /**
     * 恢复输入框可编辑
     */
    public static void enable(EditText editText) {
        try {
            if (editText != null) {
                editText.setEnabled(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 切换到指定页
     */
    public static void hitSelected(ViewPager pager, int position) {
        try {
            // No call is made when the requested page is already current.
            if (pager != null && pager.getCurrentItem() != position) {
                pager.setCurrentItem(position);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 当前页面符合规则且可后退时网页后退
     *
     * @return 是否已处理
     */
    public static boolean goBack(WebView webView, Object[] rules) {
        try {
            // Goes back only when the current URL matches rules by StringHandler.contains.
            // Returning false leaves the back action to the caller.
            if (webView != null && webView.canGoBack() && StringHandler.contains(webView.getUrl(), rules)) {
                webView.goBack();
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * 网页后退指定步数 (默认 1)
     *
     * @return 是否已后退
     */
    public static boolean goBackFromStep(WebView webView, Integer... step) {
        try {
            // abs followed by negation makes 2 and -2 both become -2, so the move is backward.
            int steps = -Math.abs(StringHandler.find(1, step));
            if (webView != null && webView.canGoBackOrForward(steps)) {
                webView.goBackOrForward(steps);
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }
}
