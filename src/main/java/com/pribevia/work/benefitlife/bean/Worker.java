/*
 * Holds the signed-in worker's account data: identity, store id, name and address, printer_num and
 * two text fields. All are strings with getters only.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 员工账号信息。
 */
public class Worker {

    private String id;
    private String name;
    private String user_name;
    private String store_name;
    private String store_id;
    private String store_address;
    /**
     * A string, so any numeric use needs parsing by the caller.
     */
    private String printer_num;
    private String surplusDesc;
    private String useTips;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getPrinter_num() {
        return printer_num;
    }

    public String getSurplusDesc() {
        return surplusDesc;
    }

    public String getUseTips() {
        return useTips;
    }
}
