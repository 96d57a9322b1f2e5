/*
 * Withdrawal overview with amounts and page as strings, two public int fields and an InfoBean list
 * of monthly rows. InfoBean doubles as a list row: the int constructor builds extra rows in code,
 * while parsed rows keep itemType at its default.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 提现概览：各项金额、页数及按月的记录。
 */
public class Crash {

    /**
     * Public ints that read 0 when not set.
     */
    public int flag;
    public int is_tixian_ac;
    public String is_tixian_ac_msg;
    private String ktx_money;
    private String totle_money;
    private String yrz_money;
    private String drz_money;
    private String page;
    private List<InfoBean> info;

    public String getKtx_money() {
        return ktx_money;
    }

    public String getTotle_money() {
        return totle_money;
    }

    public String getYrz_money() {
        return yrz_money;
    }

    public String getDrz_money() {
        return drz_money;
    }

    public String getPage() {
        return page;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * 列表行类型（头部、标题），服务器返回的月份行为 0。
         */
        private transient int itemType;
        private String month;

        /**
         * No-arg constructor for rows built without a type, which leaves itemType at 0.
         */
        public InfoBean() {
        }

        public InfoBean(int itemType) {
            this.itemType = itemType;
        }

        public int getItemType() {
            return itemType;
        }

        public String getMonth() {
            return month;
        }
    }
}
