/*
 * Null-tolerant string helpers. Most methods route input through defVal, so null becomes ""
 * instead of throwing. Errors are logged and turned into a fallback value. The methods cover
 * emptiness checks, loose equality, key search and removal, date formatting and parsing, MD5, case
 * changes, phone masking and unicode escape decoding.
 */
package com.pribevia.work.benefitlife.override.handler;

import android.text.TextUtils;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理 (空值安全)
 */
public final class StringHandler {
    // 默认日期格式
    private static final String PATTERN_DATE = "yyyy-MM-dd";
    // 默认时间格式 (用于文件名)
    private static final String PATTERN_TIME = "yyyyMMddHHmmss";

    private StringHandler() {
    }

    // 是否为空 {null、空字符串、空集合、空数组}
    public static boolean isEmpty(Object value) {
        // Values of other types count as empty when their String.valueOf text is empty; if a check
        // throws, the value is treated as empty.
        try {
            if (value == null) {
                return true;
            } else if (value instanceof CharSequence) {
                return TextUtils.isEmpty((CharSequence) value);
            } else if (value instanceof Collection) {
                return ((Collection) value).isEmpty();
            } else if (value instanceof Map) {
                return ((Map) value).isEmpty();
            } else if (value.getClass().isArray()) {
                return Array.getLength(value) == 0;
            }
            return TextUtils.isEmpty(String.valueOf(value));
        } catch (Throwable e) {
            Log.e(e);
        }
        return true;
    }

    // 任意一个为空
    public static boolean isNull(String... values) {
        // A null or zero-length argument list counts as "some value is empty".
        if (values == null || values.length == 0) {
            return true;
        }
        for (String value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    // 格式化
    public static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (Throwable e) {
            Log.e(e);
        }
        // On a bad pattern or mismatched arguments the raw pattern comes back, e.g. format("%d",
        // "x") returns "%d".
        return defVal(format);
    }

    // 默认值 ""
    public static String defVal(Object value) {
        return defVal(value, "");
    }

    // 为空时返回默认值
    public static String defVal(Object value, Object def) {
        if (isEmpty(value)) {
            // A null default still yields "", so the result is never null.
            return def == null ? "" : String.valueOf(def);
        }
        return String.valueOf(value);
    }

    // 比较 (不同类型按字符串比较)
    public static boolean equals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Falls back to comparing text, so equals(1, "1") and equals(1, 1L) are both true.
        return a.equals(b) || TextUtils.equals(String.valueOf(a), String.valueOf(b));
    }

    // 查找第一个可用值 (非空)，否则返回默认值
    @SuppressWarnings("unchecked")
    public static <T> T find(T def, Object... values) {
        try {
            if (values != null) {
                for (Object value : values) {
                    // Only null and empty CharSequences are skipped; empty lists or false are
                    // returned. The unchecked cast means a value of the wrong type fails at the
                    // caller, not here. Example: find("x", null, "", "a") returns "a".
                    if (value != null && !(value instanceof CharSequence && isEmpty(value))) {
                        return (T) value;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return def;
    }

    // 查找第一个非空字符串
    public static String finds(String... values) {
        // Returns null when every value is null or empty.
        return find(null, values);
    }

    // 请求码查找 {[标记, 请求码, ...] 或空}
    public static Object[] findResult(String... items) {
        try {
            // Needs at least two items and a non-empty second item; {"tag","100"} is copied as is,
            // while {"tag",""} gives an empty array, never null.
            if (items != null && items.length > 1 && !isEmpty(items[1])) {
                Object[] results = new Object[items.length];
                System.arraycopy(items, 0, results, 0, items.length);
                return results;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return new Object[0];
    }

    public static String trim(Object value) {
        return defVal(value).trim();
    }

    // 包含任意一个关键字
    public static boolean contains(Object source, Object... keys) {
        try {
            if (!isEmpty(source) && keys != null) {
                String text = String.valueOf(source);
                for (Object key : keys) {
                    // Empty keys are skipped, so contains("abc", "") is false.
                    if (!isEmpty(key) && text.contains(String.valueOf(key))) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    // 包含
    public static boolean has(String source, Object target) {
        return !isEmpty(source) && !isEmpty(target) && source.contains(String.valueOf(target));
    }

    // 是否在范围内
    public static boolean isOneOf(String code, String[] codes) {
        if (codes != null) {
            for (String c : codes) {
                // Uses the loose equals above, so a null code matches a null entry.
                if (equals(code, c)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 移除关键字
    public static String replaceArgs(CharSequence source, Object[] keys) {
        String text = defVal(source);
        if (keys != null) {
            for (Object key : keys) {
                if (!isEmpty(key)) {
                    // Keys are removed in order, and each removal sees the result of the one
                    // before; replaceArgs("a-b-c", ["-"]) gives "abc".
                    text = text.replace(String.valueOf(key), "");
                }
            }
        }
        return text;
    }

    // 移除片段
    public static String reduce(String source, String... parts) {
        return replaceArgs(source, parts);
    }

    // 移除匹配的正则
    public static String replaceAll(CharSequence source, String regex) {
        try {
            // An invalid regex is caught, and the source comes back unchanged.
            return defVal(source).replaceAll(regex, "");
        } catch (Throwable e) {
            Log.e(e);
        }
        return defVal(source);
    }

    // 当前时间
    public static String formatDate() {
        return formatDate(System.currentTimeMillis());
    }

    public static String formatDate(long time) {
        // The default pattern gives a 14-digit timestamp, which is used for file names.
        return formatDate(PATTERN_TIME, time);
    }

    public static String formatDate(String pattern, long time) {
        return formatDate(pattern, new Date(time));
    }

    public static String formatDate(String pattern, Date date) {
        try {
            // A new formatter is made on each call; a null date throws inside and gives "".
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (Throwable e) {
            Log.e(e);
        }
        return "";
    }

    public static Date parseDate(Object date) {
        return parseDate(date, PATTERN_DATE);
    }

    public static Date parseDate(Object date, String pattern) {
        try {
            // Unparsable or empty input gives null, so callers must check for null.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(defVal(date));
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    // 本月第一天
    public static Date getMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Only the day changes; the time of day stays as it is now.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    // 本月最后一天
    public static Date getMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static String md5(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(defVal(value).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits, so 16 digest bytes give 32
                // characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Throwable e) {
            Log.e(e);
        }
        return "";
    }

    // 16 位 md5
    public static String md5To16(CharSequence value) {
        String md5 = md5(defVal(value));
        // Keeps characters 8 to 23 of the 32-character hash; if hashing failed and returned "",
        // the result is "".
        return md5.length() == 32 ? md5.substring(8, 24) : md5;
    }

    // 拼接
    public static String string(List<String> values) {
        return values == null ? "" : TextUtils.join(",", values);
    }

    // 全部小写
    public static String lower(String value) {
        return defVal(value).toLowerCase(Locale.getDefault());
    }

    // 全部大写
    public static String upper(String value) {
        return defVal(value).toUpperCase(Locale.getDefault());
    }

    // 首字母小写
    public static String lowercase(String value) {
        String text = defVal(value);
        return text.isEmpty() ? text : text.substring(0, 1).toLowerCase(Locale.getDefault()) + text.substring(1);
    }

    // 首字母大写
    public static String initial(String value) {
        String text = defVal(value);
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    // 只保留数字
    public static String filter(CharSequence value) {
        return replaceAll(value, "[^0-9]");
    }

    // 手机号显示 138****0000
    public static String phone(String value) {
        // Digits are extracted first, so "138-1234-5678" becomes "13812345678" and then
        // "138****5678"; any other digit count returns the input unchanged.
        String text = filter(value);
        if (text.length() == 11) {
            return format("%s****%s", text.substring(0, 3), text.substring(7));
        }
        return defVal(value);
    }

    // 是手机号时隐藏中间四位，否则原样
    public static String formatPhone(String value) {
        // Adds the mobile rule on top of phone(): "23812345678" has 11 digits but does not start
        // with 1, so it stays unmasked.
        return MobileHandler.mobile(filter(value)) ? phone(value) : defVal(value);
    }

    // 时间显示 8:00 -> 08:00
    public static String timer(String value) {
        try {
            String text = trim(value);
            String[] parts = text.split(":");
            // Only one-digit hours are padded: "8:00" becomes "08:00", while "10:00" and "8:00:00"
            // are returned trimmed but otherwise unchanged.
            if (parts.length == 2 && parts[0].length() == 1) {
                return format("0%s:%s", parts[0], parts[1]);
            }
            return text;
        } catch (Throwable e) {
            Log.e(e);
        }
        return defVal(value);
    }

    // \\uXXXX 转中文
    public static String unicode2Chinese(String value) {
        try {
            Matcher matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(defVal(value));
            StringBuffer buffer = new StringBuffer();
            while (matcher.find()) {
                char ch = (char) Integer.parseInt(matcher.group(1), 16);
                // quoteReplacement is needed because a decoded '$' or '\' would otherwise be read
                // as a replacement group reference.
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf(ch)));
            }
            matcher.appendTail(buffer);
            return buffer.toString();
        } catch (Throwable e) {
            Log.e(e);
        }
        return defVal(value);
    }
}
