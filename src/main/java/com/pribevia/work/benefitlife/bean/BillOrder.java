/*
 * Wraps the details of the order behind one bill in an InfoBean list. Each entry holds buyer
 * fields, table and people count, the final price, a Product list, the store name, time and
 * source, all read through getters.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 一笔账单对应的订单详情。
 */
public class BillOrder {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String id;
        private String nick_name;
        private String vip;
        private String mobile;
        private String zhuohao;
        /**
         * The field and its getter are both spelled prople_num, unlike people_num in other beans,
         * so the two names are not interchangeable.
         */
        private String prople_num;
        private String chengjiao_price;
        /**
         * May be null when no products were supplied; nothing here defaults it.
         */
        private List<Product> pro_info;
        private String store_name;
        private String cj_time;
        private String source;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getVip() {
            return vip;
        }

        public String getMobile() {
            return mobile;
        }

        public String getZhuohao() {
            return zhuohao;
        }

        public String getProple_num() {
            return prople_num;
        }

        public String getChengjiao_price() {
            return chengjiao_price;
        }

        public List<Product> getPro_info() {
            return pro_info;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCj_time() {
            return cj_time;
        }

        public String getSource() {
            return source;
        }
    }
}
