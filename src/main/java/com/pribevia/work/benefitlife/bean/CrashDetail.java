/*
 * One month of settled order details: the month label plus a Detail list with source, store_name,
 * money and input_time strings.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 按月分组的已结算订单明细。
 */
public class CrashDetail {

    private String month;
    private List<Detail> info;

    public String getMonth() {
        return month;
    }

    public List<Detail> getInfo() {
        return info;
    }

    /**
     * The only setter, so the Detail list is the one part callers can replace after creation; the
     * month has no setter.
     */
    public void setInfo(List<Detail> info) {
        this.info = info;
    }

    public static class Detail {

        private String source;
        private String store_name;
        private String money;
        private String input_time;

        public String getSource() {
            return source;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getMoney() {
            return money;
        }

        public String getInput_time() {
            return input_time;
        }
    }
}
