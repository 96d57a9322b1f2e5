/*
 * Reads, writes, checks, removes and clears key-value entries in the app's SharedPreferences.
 * Overloads that leave out a name or mode fall back to the file "StoreHome" and private mode.
 * Every overload goes through getSharedPreferences(name, mode), which asks AppHelper's application
 * for the store, so the application must exist before any call. Typed reads and writes choose a
 * getter or putter from the runtime class of the default or new value: Boolean, Integer, Long,
 * String, Float or Set. Writes, removals and clears use commit, so they report whether the change
 * was saved, and most failures are logged and turned into the default value or false.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.util.Set;

// SharedPreferences 辅助类
public final class SharedPrefsHelper {
    // SharedPreferences 文件名
    public static final String FILE_NAME = "StoreHome";

    private SharedPrefsHelper() {
    }

    // 获取 SharedPreferences 对象
    public static synchronized SharedPreferences getSharedPreferences(String name, int mode) {
        // synchronized serializes lookups that go through this overload; the object returned is
        // whatever the application context gives for that name and mode.
        return AppHelper.getApplication().getSharedPreferences(name, mode);
    }

    // 获取 SharedPreferences 对象
    public static SharedPreferences getSharedPreferences(String name) {
        return getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // 获取 SharedPreferences 对象(默认名称)
    public static SharedPreferences getSharedPreferences() {
        return getSharedPreferences(FILE_NAME);
    }

    // 从 SharedPreferences 中读取值 (泛型) {支持 Set<String> 泛型数据类型}
    public static <T> T getValue(SharedPreferences sp, String key, T defVal) {
        try {
            // The class of defVal picks the typed getter, so a null default or an unsupported type
            // such as Double skips every branch and returns defVal unchanged. Example:
            // getValue(sp, "speed", "50") calls getString and returns the stored string, or "50"
            // when the key is absent.
            if (sp != null && !TextUtils.isEmpty(key)) {
                if (defVal instanceof Boolean) {
                    return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defVal));
                } else if (defVal instanceof Integer) {
                    return (T) Integer.valueOf(sp.getInt(key, (Integer) defVal));
                } else if (defVal instanceof Long) {
                    return (T) Long.valueOf(sp.getLong(key, (Long) defVal));
                } else if (defVal instanceof String) {
                    return (T) sp.getString(key, (String) defVal);
                } else if (defVal instanceof Float) {
                    return (T) Float.valueOf(sp.getFloat(key, (Float) defVal));
                } else if (defVal instanceof Set<?>) {
                    return (T) sp.getStringSet(key, (Set<String>) defVal);
                }
            }
        } catch (Throwable ex) {
            // Reached when the stored value has another type than defVal (for example getInt on a
            // stored String throws ClassCastException) or the getter fails in another way; the
            // error is logged and defVal is returned below.
            Log.e(StringHandler.format("%s:%s -> %s", key, defVal, ex));
        }
        return defVal;
    }

    // 添加值到 SharedPreferences 中 (泛型) {支持 Set<String> 泛型数据类型}
    public static <T> boolean putValue(SharedPreferences.Editor e, String key, T defVal) {
        try {
            // Returns false without committing when there is no editor or key, and also, below,
            // for a null or unsupported value type, so nothing is written for a Double.
            if (e == null || TextUtils.isEmpty(key)) {
                return false;
            } else if (defVal instanceof Boolean) {
                e.putBoolean(key, (Boolean) defVal);
            } else if (defVal instanceof Integer) {
                e.putInt(key, (Integer) defVal);
            } else if (defVal instanceof Long) {
                e.putLong(key, (Long) defVal);
            } else if (defVal instanceof String) {
                e.putString(key, (String) defVal);
            } else if (defVal instanceof Float) {
                e.putFloat(key, (Float) defVal);
            } else if (defVal instanceof Set<?>) {
                e.putStringSet(key, (Set<String>) defVal);
            } else {
                return false;
            }
        } catch (Throwable ex) {
            // If a put throws, the exception is only logged and execution still reaches the commit
            // below, which saves whatever the editor already holds and returns its result.
            Log.e(StringHandler.format("%s:%s -> %s", key, defVal, ex));
        }
        // commit writes synchronously and returns true only when the store was saved.
        return e.commit();
    }

    // 从 SharedPreferences 中读取值 (泛型) {支持 Set<String> 泛型数据类型}
    public static <T> T getValue(String name, int mode, String key, T defVal) {
        return getValue(getSharedPreferences(name, mode), key, defVal);
    }

    // 从 SharedPreferences 中读取值 (泛型) {支持 Set<String> 泛型数据类型}
    public static <T> T getValue(String name, String key, T defVal) {
        return getValue(name, Context.MODE_PRIVATE, key, defVal);
    }

    // 从 SharedPreferences 中读取值 (泛型) {支持 Set<String> 泛型数据类型}
    public static <T> T getValue(String key, T defVal) {
        return getValue(FILE_NAME, key, defVal);
    }

    // 从 SharedPreferences 中读取字符串值
    public static String getValue(String key) {
        // A missing key, or a stored value that is not a String, comes back as an empty string.
        return getValue(key, "");
    }

    // 从指定文件中读取字符串值
    public static String getNValue(String name, String key) {
        return getValue(name, key, "");
    }

    // 添加值到 SharedPreferences 中 (泛型) {支持 Set<String> 泛型数据类型}
    public static <T> boolean putValue(String name, int mode, String key, T defVal) {
        // Each call opens a new editor and commits it, so several values written this way are
        // saved one commit at a time rather than together.
        return putValue(getSharedPreferences(name, mode).edit(), key, defVal);
    }

    public static <T> boolean putValue(String name, String key, T defVal) {
        return putValue(name, Context.MODE_PRIVATE, key, defVal);
    }

    // 添加值到 SharedPreferences 中 (泛型) {支持 Set<String> 泛型数据类型}
    public static <T> boolean putValue(String key, T defVal) {
        return putValue(FILE_NAME, key, defVal);
    }

    // 是否存在值 (自定义文件名和模式)
    public static boolean contains(String name, int mode, String key) {
        // contains reports presence whatever the stored type is; a null or empty key is not
        // filtered out here as it is in getValue.
        return getSharedPreferences(name, mode).contains(key);
    }

    // 是否存在值 (自定义文件名)
    public static boolean contains(String name, String key) {
        return contains(name, Context.MODE_PRIVATE, key);
    }

    // 是否存在值 (自定义模式)
    public static boolean contains(int mode, String key) {
        return contains(FILE_NAME, mode, key);
    }

    // 是否存在值 (默认文件名和模式)
    public static boolean contains(String key) {
        return contains(Context.MODE_PRIVATE, key);
    }

    // 删除某个 key 对应的值 (自定义文件名和模式)
    public static boolean remove(String name, int mode, String key) {
        try {
            // Exceptions from the lookup or the commit are logged and reported as false, the same
            // as a failed commit.
            return getSharedPreferences(name, mode).edit().remove(key).commit();
        } catch (Throwable ex) {
            Log.e(ex);
            return false;
        }
    }

    // 删除某个 key 对应的值 (自定义文件名)
    public static boolean remove(String name, String key) {
        return remove(name, Context.MODE_PRIVATE, key);
    }

    // 删除某个 key 对应的值 (自定义模式)
    public static boolean remove(int mode, String key) {
        return remove(FILE_NAME, mode, key);
    }

    // 删除某个 key 对应的值 (默认文件名和模式)
    public static boolean remove(String key) {
        return remove(FILE_NAME, Context.MODE_PRIVATE, key);
    }

    // 删除多个 key 对应的值 (默认文件名和模式)
    public static void removeS(String... keyS) {
        // A null or empty array does nothing; each key is removed from the default file with its
        // own commit, and the individual results are discarded.
        if (keyS != null && keyS.length > 0) {
            for (String key : keyS) {
                remove(key);
            }
        }
    }

    // 清空全部值 (自定义文件名和模式)
    public static boolean clear(String name, int mode) {
        try {
            // Removes every key in the named file in one commit; the file itself is kept.
            return getSharedPreferences(name, mode).edit().clear().commit();
        } catch (Throwable ex) {
            Log.e(ex);
            return false;
        }
    }

    // 清空全部值 (自定义文件名)
    public static boolean clear(String name) {
        return clear(name, Context.MODE_PRIVATE);
    }

    // 清空全部值 (自定义模式)
    public static boolean clear(int mode) {
        return clear(FILE_NAME, mode);
    }

    // 清空全部值 (默认文件名和模式)
    public static boolean clear() {
        return clear(Context.MODE_PRIVATE);
    }
}
