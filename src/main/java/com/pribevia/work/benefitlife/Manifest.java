/*
 * Holds the custom push-message permission name as a string constant for code use.
 */
package com.pribevia.work.benefitlife;

public final class Manifest
{
    public static final class permission
    {
        public static final String JPUSH_MESSAGE = "com.pribevia.work.benefitlife.permission.JPUSH_MESSAGE";
    }
}
