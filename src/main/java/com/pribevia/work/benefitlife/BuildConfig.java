package com.pribevia.work.benefitlife;

/**
 * 构建配置
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pribevia.work.benefitlife";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 152;
    public static final String VERSION_NAME = "1.5.2";
    /**
     * 服务器环境: 0 测试，1 预发布，2 正式
     */
    public static final int ENVIRONMENT = 2;

    private BuildConfig() {
    }
}
