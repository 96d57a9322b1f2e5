/*
 * Parses numbers from text and compares them, returning fixed defaults instead of throwing. The
 * parsers come in pairs: the N variants default to 0, the plain ones default to -1, and the RN
 * variants first strip characters matched by REGEX through StringHandler.replaceAll. Range checks
 * exclude both ends, verify and verifyN compare two values parsed with the default-locale
 * NumberFormat, and percent turns a ratio into a whole percentage.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.text.TextUtils;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.text.NumberFormat;
import java.util.regex.Pattern;

@SuppressWarnings("all")
public class NumberHelper {

    /**
     * Pattern that getDoubleRN and getIntegerRN pass to StringHandler.replaceAll.
     */
    public static final String REGEX = "[^\\.^[0-9]]";

    private NumberHelper() {
    }

    public static boolean hasRange(CharSequence value) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(value)) {
                // Text that is not a number is logged and yields false; for example, "7.5" gives
                // true and "10" gives false because the bounds are exclusive.
                result = hasRange(Double.parseDouble(String.valueOf(value)));
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return result;
    }

    public static boolean hasRange(double value) {
        return hasRange(value, 0d, 10d);
    }

    public static boolean hasRange(double degrees, double min, double max) {
        // Both bounds are exclusive, so hasRange(0, 0, 10) and hasRange(10, 0, 10) are both false.
        return degrees > min && degrees < max;
    }

    public static boolean hasRange(int length, int min, int max) {
        return length > min && length < max;
    }

    public static double getDoubleRN(CharSequence value) {
        return getDoubleN(StringHandler.replaceAll(value, REGEX));
    }

    public static double getDoubleN(CharSequence value) {
        return getDouble(value, 0D);
    }

    public static double getDouble(CharSequence value) {
        return getDouble(value, -1D);
    }

    public static double getDouble(CharSequence value, double defaultValue) {
        try {
            if (!TextUtils.isEmpty(value)) {
                // Empty text returns the default without parsing; unparsable text such as "1,5"
                // throws, is logged and also returns the default.
                return Double.parseDouble(String.valueOf(value));
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return defaultValue;
    }

    public static <T> long getZLong(T value) {
        return getLong(value, 0L);
    }

    public static <T> long getLong(T value) {
        return getLong(value, -1L);
    }

    public static <T> long getLong(T value, long defaultValue) {
        try {
            // Any type is accepted through String.valueOf, so a Long 12 parses, but "12.5" fails
            // and returns defaultValue.
            if (!StringHandler.isEmpty(value)) {
                return Long.parseLong(String.valueOf(value));
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return defaultValue;
    }

    public static int getIntegerRN(CharSequence value) {
        return getIntegerN(StringHandler.replaceAll(value, REGEX));
    }

    public static <T> int getIntegerN(T value) {
        return getInteger(value, 0);
    }

    public static <T> int getInteger(T value) {
        return getInteger(value, -1);
    }

    public static <T> int getInteger(T value, int defaultValue) {
        try {
            if (!StringHandler.isEmpty(value)) {
                return Integer.parseInt(String.valueOf(value));
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return defaultValue;
    }

    public static <A, B> boolean verify(A numberA, B numberB) {
        boolean result = false;
        if (null != numberA && null != numberB) {
            try {
                // The match is needed only at the start, so "12abc" passes and NumberFormat.parse
                // then reads the leading "12". For example, verify("10", "9.5") is true and
                // verify("5", "5") is false.
                Pattern pattern = Pattern.compile("^[-|+]?\\d+\\.?\\d*");
                String a = String.valueOf(numberA);
                if (pattern.matcher(a).find()) {
                    String b = String.valueOf(numberB);
                    if (pattern.matcher(b).find()) {
                        NumberFormat format = NumberFormat.getInstance();
                        result = format.parse(a).doubleValue() > format.parse(b).doubleValue();
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        return result;
    }

    public static <A, B> boolean verifyN(A numberA, B numberB) {
        boolean result = false;
        if (null != numberA && null != numberB) {
            try {
                Pattern pattern = Pattern.compile("^[-|+]?\\d+\\.?\\d*");
                String a = String.valueOf(numberA);
                if (pattern.matcher(a).find()) {
                    String b = String.valueOf(numberB);
                    if (pattern.matcher(b).find()) {
                        NumberFormat format = NumberFormat.getInstance();
                        // Like verify but also true on equality, so verifyN("5", "5.0") is true.
                        result = format.parse(a).doubleValue() >= format.parse(b).doubleValue();
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        return result;
    }

    public static int percent(double numerator, double denominator) {
        return percent(numerator, denominator, 0);
    }

    public static int percent(double numerator, double denominator, int precision) {
        // Truncates toward zero, so percent(1, 3) is 33 and percent(-1, 3) is -33. A zero
        // denominator yields infinity or NaN, which the int cast turns into Integer.MAX_VALUE,
        // Integer.MIN_VALUE or 0.
        return (int) (numerator / denominator * 100);
    }

}
