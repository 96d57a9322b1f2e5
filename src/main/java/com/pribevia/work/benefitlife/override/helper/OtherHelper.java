/*
 * Compares money-like values loosely. hasZero tests whether a value reads as zero to two decimals,
 * and compare checks a value's leading number, cut to a given count of decimals, against another
 * value. hasMoney tests whether an amount is above zero, and failures are logged and give false.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public final class OtherHelper {

    private OtherHelper() {
    }

    public static <A> boolean hasZero(A numberA) {
        return compare(numberA, "0.00", 2);
    }

    public static <A, B> boolean compare(A numberA, B numberB, int scale) {
        boolean result = false;
        try {
            // Values that StringHandler.equals judges equal return true before any parsing.
            if (StringHandler.equals(numberA, numberB)) {
                return true;
            }
            NumberFormat format = NumberFormat.getInstance();
            String target = StringHandler.defVal(numberA, "0.00");
            String compare = StringHandler.defVal(numberB, "0.00");
            // Keeps at most scale decimals without rounding, so with scale 2 the text "0.009"
            // reads as "0.00".
            String prefix = String.format("\\d+\\.?\\d{0,%s}", scale);
            Matcher matcher = Pattern.compile(prefix).matcher(target);
            if (matcher.find()) {
                result = format.parse(matcher.group()).doubleValue() == format.parse(compare).doubleValue();
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return result;
    }

    public static boolean hasMoney(CharSequence value) {
        boolean result = false;
        try {
            String price = StringHandler.defVal(value, "0.00");
            if (!StringHandler.isEmpty(price)) {
                // True only when the check that 0.00 is at least price fails, which means the
                // price is above zero; "0.01" gives true and "0" gives false.
                result = !NumberHelper.verifyN("0.00", price);
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return result;
    }

}
