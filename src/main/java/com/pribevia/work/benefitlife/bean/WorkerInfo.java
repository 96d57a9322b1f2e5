/*
 * Holds one worker's details: identity, mobile, store, and the is_yy and is_dianzhang flags. All
 * are strings with getters only.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 单个员工详情。
 */
public class WorkerInfo {

    private String id;
    private String name;
    private String user_name;
    private String mobile;
    private String store_id;
    private String store_name;
    /**
     * Both flags are strings, so callers compare their text.
     */
    private String is_yy;
    private String is_dianzhang;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getIs_yy() {
        return is_yy;
    }

    public String getIs_dianzhang() {
        return is_dianzhang;
    }
}
