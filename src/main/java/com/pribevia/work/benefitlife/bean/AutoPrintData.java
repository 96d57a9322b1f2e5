/*
 * Read-only holder for one receipt to print: order-level strings plus a DatalistBean list of line
 * items. Every value, counts and amounts included, is kept as a String, so callers parse
 * print_count or order_total themselves before treating them as numbers.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 自动打印的小票数据。
 */
public class AutoPrintData {

    /**
     * A missing value reads as null, not zero, because these are strings.
     */
    private String print_count;
    private String print_mode;
    private String title;
    private String zhuohao;
    private String people_num;
    private String order_id;
    private String input_time;
    private String order_total;
    private String yuanjia;
    private String less_total;
    private String name;
    private String tel;
    private String address;
    private String beizhu;
    /**
     * May be null when no line items were supplied; nothing here swaps it for an empty list.
     */
    private List<DatalistBean> datalist;

    public String getPrint_count() {
        return print_count;
    }

    public String getPrint_mode() {
        return print_mode;
    }

    public String getTitle() {
        return title;
    }

    public String getZhuohao() {
        return zhuohao;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getInput_time() {
        return input_time;
    }

    public String getOrder_total() {
        return order_total;
    }

    public String getYuanjia() {
        return yuanjia;
    }

    public String getLess_total() {
        return less_total;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String proname;
        private String price;
        private String num;
        /**
         * total_price is stored as given and is never computed here from price and num.
         */
        private String total_price;

        public String getProname() {
            return proname;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getTotal_price() {
            return total_price;
        }
    }
}
