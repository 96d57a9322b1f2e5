/*
 * workable is true only when the text form of type is exactly "1", "2" or "3", so Integer 2 and
 * "2" pass while "02", " 2" and null fail.
 */
package com.pribevia.work.benefitlife.override.helper;

import java.util.Arrays;

public final class PrintHelper {

    private PrintHelper() {
    }

    public static <T> boolean workable(T type) {
        boolean workable = false;
        try {
            if (type != null) {
                workable = Arrays.asList(new String[]{"1", "2", "3"}).contains(String.valueOf(type));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return workable;
    }
}
