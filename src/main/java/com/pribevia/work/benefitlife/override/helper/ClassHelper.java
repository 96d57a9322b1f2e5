/*
 * Gives an object's simple class name, the text "null" for a null reference, and an empty string
 * for anonymous classes.
 */
package com.pribevia.work.benefitlife.override.helper;

public final class ClassHelper {

    private ClassHelper() {
    }

    public static String getSimpleName(final Object o) {
        final String name;
        if (o == null) {
            name = "null";
        } else {
            name = o.getClass().getSimpleName();
        }
        return name;
    }
}
