/*
 * Holds the server type read by ServerHelper and ServerHelperP1; it starts at the build's
 * ENVIRONMENT value and setType changes it.
 */
package com.pribevia.work.benefitlife.override.api;

import com.pribevia.work.benefitlife.BuildConfig;

public final class ServerTypeManager {
    /**
     * 0为测试 1为预发布 2为正式
     */
    private static final int mOriginType = BuildConfig.ENVIRONMENT;
    private static int mType = mOriginType;
    
    private ServerTypeManager() { }
    
    /**
     * Returns the build value even after setType has changed it.
     */
    public static int getOriginType() {
        return mOriginType;
    }
    
    public static void setType(int type) {
        mType = type;
    }
    
    public static int getType() {
        return mType;
    }

}
