/*
 * Static utilities over Android system services and reflection: they show and hide the soft
 * keyboard, read or replace a field found by walking up the class hierarchy, check whether a
 * service class is running, and turn a "class#method" string into a static method that can be
 * checked or invoked. Public methods that can fail catch any Throwable, pass it to Log.e and fall
 * back to null, false or doing nothing. findField and findMethod are the shared lookups behind the
 * reflection methods, and both call setAccessible on what they return.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * 系统辅助类: 软键盘、反射、服务与方法调度
 */
public final class SystemHelper {
    // 方法路径分隔符 {类名#方法名}
    private static final String METHOD_SEPARATOR = "#";

    private SystemHelper() {
    }

    public static void hideSoftKeyboard(View view) {
        try {
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    // Flags 0 asks for the keyboard to be hidden without limiting it to implicitly
                    // shown keyboards.
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static void showSoftKeyboard(View view) {
        try {
            if (view != null) {
                // The view is made focusable and focused first because the input method attaches
                // to the focused view; SHOW_IMPLICIT marks the request as not explicitly made by
                // the user.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 读取字段值 (含父类与私有字段)
     */
    public static Object reflect(Object target, String name) {
        try {
            // Static fields resolve too, since Field.get ignores the target for them. A missing
            // field and a field holding null both return null, so the result cannot tell them
            // apart.
            Field field = findField(target, name);
            if (field != null) {
                return field.get(target);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * 设置字段值 (含父类与私有字段)
     *
     * @return 原来的值
     */
    public static Object reflect(Object target, String name, Object value) {
        try {
            Field field = findField(target, name);
            if (field != null) {
                // The old value is read before set so the caller can restore it. If set throws,
                // for example on a type mismatch, the field is not changed and null is returned.
                Object old = field.get(target);
                field.set(target, value);
                return old;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    private static Field findField(Object target, String name) {
        if (target != null) {
            Class<?> cls = target.getClass();
            // The search starts at the runtime class and goes upward, so a subclass field hides a
            // superclass field with the same name. The loop ends after Object and then returns
            // null.
            while (cls != null) {
                try {
                    Field field = cls.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException e) {
                    cls = cls.getSuperclass();
                }
            }
        }
        return null;
    }

    /**
     * 本应用的服务是否正在运行
     */
    @SuppressWarnings("deprecation")
    public static boolean hasAppService(String className) {
        try {
            ActivityManager manager = (ActivityManager) AppHelper.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                // Integer.MAX_VALUE asks for every running service. getRunningServices is
                // deprecated, and on newer platform versions it reports only the caller's own
                // services.
                List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
                if (services != null) {
                    for (ActivityManager.RunningServiceInfo info : services) {
                        // Matches on the fully qualified class name; TextUtils.equals treats two
                        // nulls as equal.
                        if (TextUtils.equals(className, info.service.getClassName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * 是否为存在的静态方法路径 {类名#方法名}
     */
    public static boolean hasMethod(String path) {
        // A count of -1 skips the parameter-count check, so any static method with that name makes
        // this true.
        return findMethod(path, -1) != null;
    }

    /**
     * 调用静态方法 {类名#方法名}
     */
    public static void invoke(String path, Object[] args) {
        try {
            // A null args array counts as no arguments. The length selects the overload by
            // parameter count only, not by parameter types.
            Object[] params = args == null ? new Object[0] : args;
            Method method = findMethod(path, params.length);
            if (method != null) {
                // The receiver is null because only static methods are matched. An exception
                // thrown by the target arrives wrapped in InvocationTargetException and is logged
                // like any other.
                method.invoke(null, params);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    // count 为 -1 时不比较参数个数
    private static Method findMethod(String path, int count) {
        try {
            if (!StringHandler.isEmpty(path) && path.contains(METHOD_SEPARATOR)) {
                // The string is split at the last separator and both parts are trimmed, e.g.
                // "pkg.Util # run" gives class "pkg.Util" and method "run".
                int index = path.lastIndexOf(METHOD_SEPARATOR);
                Class<?> cls = Class.forName(path.substring(0, index).trim());
                String name = path.substring(index + 1).trim();
                // getDeclaredMethods covers only methods declared on this class, not inherited
                // ones. When several overloads share the name and count, the first one in its
                // unspecified order wins.
                for (Method method : cls.getDeclaredMethods()) {
                    if (name.equals(method.getName()) && Modifier.isStatic(method.getModifiers())
                            && (count < 0 || count == method.getParameterTypes().length)) {
                        method.setAccessible(true);
                        return method;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * cls 是否为 parent 或其子类
     */
    public static boolean hasSubclass(Class<?> parent, Class<?> cls) {
        // isAssignableFrom is also true when cls equals parent or implements parent as an
        // interface.
        return parent != null && cls != null && parent.isAssignableFrom(cls);
    }

    /**
     * 富文本中图片、视频自适应宽度的样式
     */
    public static String htmlHandler(String... tags) {
        // The tags are joined into one selector, e.g. ("img", "video") gives "img,video"; null or
        // no tags gives an empty selector.
        return StringHandler.format("<style type=\"text/css\">%s{max-width:100%% !important;height:auto !important;}</style>",
                TextUtils.join(",", tags == null ? new String[0] : tags));
    }

    public static float getDimension(int resId) {
        return ResourcesHelper.getDimension(resId);
    }

    /**
     * 下拉列表只有一项时复制该项 (下拉框会隐藏当前选中项，复制后仍可选择)
     */
    @SuppressWarnings("unchecked")
    public static void verifyCopyOnly(List<?> list) {
        try {
            // The same element object is added a second time, so both entries refer to one
            // instance. A list that does not support add, such as a fixed-size list, throws, and
            // the exception is only logged.
            if (list != null && list.size() == 1) {
                ((List<Object>) list).add(list.get(0));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
