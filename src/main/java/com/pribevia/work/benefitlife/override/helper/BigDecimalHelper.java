/*
 * Decimal arithmetic on string operands using BigDecimal, rounding every result to the given
 * number of decimal places with HALF_UP. A negative scale throws IllegalArgumentException. A null
 * operand or an unparsable string throws from the BigDecimal constructor, and none of these
 * exceptions are caught here.
 */
package com.pribevia.work.benefitlife.override.helper;

import java.math.BigDecimal;

public class BigDecimalHelper {

    // 加法
    public static String add(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // For example, add("1.005", "2", 2) computes 3.005 and rounds it to "3.01".
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 减法
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 乘法
    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 除法
    public static String div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // Scale and rounding are passed to divide itself, so a non-terminating quotient doesn't
        // throw: div("1", "3", 2) gives "0.33". A zero divisor still throws ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 四舍五入(double)
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // Double.toString first produces the shortest decimal form, so round(2.675, 2) works on
        // "2.675" and gives 2.68. Building a BigDecimal straight from the double would see the
        // binary value just below it and give 2.67.
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 四舍五入
    public static String round(String v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        return new BigDecimal(v1).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 除法取余
    public static String remainder(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // The sign follows the dividend: remainder("-7", "3", 0) gives "-1".
        return new BigDecimal(v1).remainder(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    //比较大小
    public static boolean compare(String v1, String v2) {
        // True only when v1 is strictly greater. compareTo ignores scale, so "2.0" against "2"
        // gives false.
        return new BigDecimal(v1).compareTo(new BigDecimal(v2)) > 0;
    }
}
