/*
 * Checks whether a digit-only string is 11 digits long and starts with 1, using a precompiled
 * pattern.
 */
package com.pribevia.work.benefitlife.override.handler;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public final class MobileHandler {
    // 1 开头的 11 位数字
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private MobileHandler() {
    }

    /**
     * 是否为有效手机号 (调用方已先用 StringHandler.filter 去掉非数字)
     */
    public static boolean mobile(String value) {
        // Null and "" return false before the pattern runs.
        return !StringHandler.isEmpty(value) && MOBILE.matcher(value).matches();
    }
}
