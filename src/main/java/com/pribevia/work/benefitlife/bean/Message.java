/*
 * Groups payment messages by month: a month label and a Detail list. Each Detail holds order_id,
 * sodm, input_time, money, source and store_name strings.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 按月分组的收款消息。
 */
public class Message {

    private String month;
    private List<Detail> info;

    public String getMonth() {
        return month;
    }

    public List<Detail> getInfo() {
        return info;
    }

    /**
     * Replaces the whole Detail list. The month label has no setter, so it keeps the value it was
     * filled with.
     */
    public void setInfo(List<Detail> info) {
        this.info = info;
    }

    public static class Detail {

        private String order_id;
        private String sodm;
        private String input_time;
        private String money;
        private String source;
        private String store_name;

        public String getOrder_id() {
            return order_id;
        }

        public String getSodm() {
            return sodm;
        }

        public String getInput_time() {
            return input_time;
        }

        public String getMoney() {
            return money;
        }

        public String getSource() {
            return source;
        }

        public String getStore_name() {
            return store_name;
        }
    }
}
