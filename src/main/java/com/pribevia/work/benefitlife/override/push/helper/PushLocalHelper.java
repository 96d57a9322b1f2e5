/*
 * Stores the last seen push signature string in shared preferences and tells whether an incoming
 * one differs from it.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import android.text.TextUtils;

import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;

public class PushLocalHelper {

    private PushLocalHelper() {}

    public static final String PUSH_SIGNATURE = "push_signature";

    public static boolean hasUpdateLabel(String label) {
        // Returns false for an empty label even if one is stored. Otherwise it returns true when
        // nothing is stored yet or the stored value is different.
        return !StringHandler.isEmpty(label) && !TextUtils.equals(label, SharedPrefsHelper.getValue(PUSH_SIGNATURE));
    }

    public static boolean updateLabel(String label) {

        // An empty label clears the stored signature rather than storing an empty string.
        if (StringHandler.isEmpty(label)) {
            return SharedPrefsHelper.remove(PUSH_SIGNATURE);
        }

        return SharedPrefsHelper.putValue(PUSH_SIGNATURE, label);
    }
}
