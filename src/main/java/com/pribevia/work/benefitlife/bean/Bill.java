/*
 * Monthly bill summary holding keti, name, shouru and zhichu as strings, plus an InfoBean list
 * with one entry per bill record.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 月账单汇总及账单明细。
 */
public class Bill {

    private String keti;
    private String name;
    private String shouru;
    private String zhichu;
    private List<InfoBean> info;

    public String getKeti() {
        return keti;
    }

    public String getName() {
        return name;
    }

    public String getShouru() {
        return shouru;
    }

    public String getZhichu() {
        return zhichu;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String id;
        private String type;
        private String leixing;
        private String price;
        private String is_zf;
        private String cj_time;
        /**
         * desc and pic are public with no getters, unlike the private fields above, so callers
         * read them directly.
         */
        public String desc;
        public String pic;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getLeixing() {
            return leixing;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_zf() {
            return is_zf;
        }

        public String getCj_time() {
            return cj_time;
        }
    }
}
