/*
 * Holds the integer type codes that tell alias registrations from label registrations, plus string
 * keys such as the stored device push token read for reports.
 */
package com.pribevia.work.benefitlife.override.push.base;

public interface Constant {
    /**
     * 别名属性类型
     */
    int TYPE_ALIAS = 0;
    /**
     * 标签属性类型
     */
    int TYPE_LABEL = 1;

    /**
     * 服务端匹配状态
     */
    String MATCH_SERVER = "match_server";

    /**
     * 设备唯一标识
     */
    String UNIQUE_TOKEN = "unique_token";
    /**
     * 服务端唯一别名，参照别名属性 {@value }
     */
    String UNIQUE_ALIAS = "unique_alias";
    /**
     * 服务端唯一标签，参照标签属性 {@value }
     */
    String UNIQUE_LABEL = "unique_label";
}
