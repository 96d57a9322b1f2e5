/*
 * Debug logging to logcat. Arguments are joined with spaces, and a Throwable is written as its
 * full stack trace. The tag is built from the caller's simple class name and line number. Nothing
 * is printed when IntrepidApplication.RELEASE is set, and every error inside is swallowed.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.pribevia.work.benefitlife.IntrepidApplication;

/**
 * 日志输出 (发布版本不输出，从不抛出异常)
 */
public final class Log {
    private static final String TAG = "StoreHome";

    private Log() {
    }

    @SafeVarargs
    public static <T> void d(T... args) {
        print(android.util.Log.DEBUG, args);
    }

    @SafeVarargs
    public static <T> void i(T... args) {
        print(android.util.Log.INFO, args);
    }

    @SafeVarargs
    public static <T> void w(T... args) {
        print(android.util.Log.WARN, args);
    }

    @SafeVarargs
    public static <T> void e(T... args) {
        print(android.util.Log.ERROR, args);
    }

    private static void print(int priority, Object[] args) {
        try {
            if (IntrepidApplication.RELEASE) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            // A null varargs array prints as "null" instead of failing.
            if (args == null) {
                builder.append("null");
            } else {
                for (Object arg : args) {
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    if (arg instanceof Throwable) {
                        builder.append(android.util.Log.getStackTraceString((Throwable) arg));
                    } else {
                        builder.append(String.valueOf(arg));
                    }
                }
            }
            android.util.Log.println(priority, buildTag(), builder.toString());
        } catch (Throwable ignored) {
        }
    }

    // 调用位置 {类名:行号}
    private static String buildTag() {
        try {
            StackTraceElement[] elements = new Throwable().getStackTrace();
            // 0 buildTag, 1 print, 2 d/i/w/e, 3 调用者
            if (elements.length > 3) {
                StackTraceElement element = elements[3];
                String name = element.getClassName();
                // Produces a tag of the form TAG[SimpleClassName:line]; if the class name has no
                // '.', lastIndexOf gives -1 and the whole name is kept.
                return String.format("%s[%s:%s]", TAG, name.substring(name.lastIndexOf('.') + 1), element.getLineNumber());
            }
        } catch (Throwable ignored) {
        }
        return TAG;
    }
}
