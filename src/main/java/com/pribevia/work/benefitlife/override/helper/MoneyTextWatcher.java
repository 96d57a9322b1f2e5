/*
 * Money input filter for an EditText. After each edit it rewrites the text so that a leading "."
 * gets a 0, extra leading zeros go, only the first decimal point stays and at most two digits
 * follow it. The cursor is then moved to the end. Examples: ".5" becomes "0.5", "00.567" becomes
 * "0.56", "1.2.3" becomes "1.23".
 */
package com.pribevia.work.benefitlife.override.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制: 最多两位小数，整数部分不以多余的 0 开头
 */
public class MoneyTextWatcher implements TextWatcher {
    // 小数位数
    private static final int DECIMAL_DIGITS = 2;
    private final EditText mEditText;

    public MoneyTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            String result = text;
            // 以小数点开头补 0
            if (result.startsWith(".")) {
                result = "0" + result;
            }
            // 整数部分去掉多余的 0，如 "05" -> "5"
            while (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.') {
                result = result.substring(1);
            }
            int point = result.indexOf(".");
            if (point >= 0) {
                // 只保留第一个小数点，且最多两位小数
                String decimal = result.substring(point + 1).replace(".", "");
                if (decimal.length() > DECIMAL_DIGITS) {
                    decimal = decimal.substring(0, DECIMAL_DIGITS);
                }
                result = result.substring(0, point + 1) + decimal;
            }
            // The equality check is what ends the recursion started by replace.
            if (!result.equals(text)) {
                // replace 会再次回调本方法，此时内容已合法不再修改
                s.replace(0, s.length(), result);
                if (mEditText != null) {
                    // Clamped to the field length, so the cursor never goes past the end.
                    mEditText.setSelection(Math.min(result.length(), mEditText.length()));
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
