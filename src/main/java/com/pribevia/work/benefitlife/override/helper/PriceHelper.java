/*
 * Scales money amounts held as text by 100 in either direction, returning defValue, or "0" in the
 * one-argument forms, on empty or failing input.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.math.BigDecimal;

public class PriceHelper {

    private PriceHelper() {
    }

    public static <T> String yuan2Fen(T yuan) {
        return yuan2Fen(yuan, "0");
    }

    public static <T> String yuan2Fen(T yuan, String defValue) {
        try {
            String value = String.valueOf(yuan);
            if (!StringHandler.isEmpty(value)) {
                // intValue drops any fraction and wraps past int range, e.g. "12.345" becomes
                // 1234.5 and then "1234"; null becomes the text "null", which BigDecimal rejects,
                // so defValue is returned.
                value = String.valueOf((new BigDecimal(value)).multiply(new BigDecimal("100")).intValue());
            } else {
                value = defValue;
            }
            return value;
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return defValue;
    }

    public static <T> String fen2Yuan(T fen) {
        return fen2Yuan(fen, "0");
    }

    public static <T> String fen2Yuan(T fen, String defValue) {
        try {
            String value = String.valueOf(fen);
            if (!StringHandler.isEmpty(value)) {
                StringBuilder builder = new StringBuilder();
                builder.append(String.format("%s", fen));
                // Zeros are padded after any minus sign up to three digits, then a point goes
                // before the last two, e.g. 5 gives "0.05", -5 gives "-0.05" and 12345 gives
                // "123.45"; the input is handled as text, never parsed.
                int sign = builder.charAt(0) == '-' ? 1 : 0;
                while (builder.length() < 3 + sign) {
                    builder.insert(sign, 0);
                }
                builder.insert(builder.length() - 2, ".");
                value = String.valueOf(builder);
            } else {
                value = defValue;
            }
            return value;
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return defValue;
    }
}
