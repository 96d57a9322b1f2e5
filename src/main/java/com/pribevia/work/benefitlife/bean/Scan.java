/*
 * Holds one order of the older interface: status, several amount strings, store and table text,
 * the product list, and two flags. Most fields have getters only. has_record and has_tuikuan also
 * have setters, so they can be changed after parsing.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 一笔订单（旧接口）。
 */
public class Scan {

    private String id;
    private String zf_status;
    private String chengjiao_price;
    private String zongjia;
    private String use_balance;
    private String weixin_price;
    private String store_name;
    private String zhuohao;
    private String prople_num;
    /**
     * Each Product is one line of the order; null when the data has no pro_info.
     */
    private List<Product> pro_info;
    private String has_record;
    private String has_tuikuan;

    public String getId() {
        return id;
    }

    public String getZf_status() {
        return zf_status;
    }

    public String getChengjiao_price() {
        return chengjiao_price;
    }

    public String getZongjia() {
        return zongjia;
    }

    public String getUse_balance() {
        return use_balance;
    }

    public String getWeixin_price() {
        return weixin_price;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getZhuohao() {
        return zhuohao;
    }

    public String getProple_num() {
        return prople_num;
    }

    public List<Product> getPro_info() {
        return pro_info;
    }

    /**
     * has_record has a setter but no getter in this class.
     */
    public void setHas_record(String has_record) {
        this.has_record = has_record;
    }

    public String getHas_tuikuan() {
        return has_tuikuan;
    }

    /**
     * Can overwrite the parsed value, so a later getHas_tuikuan returns what was last set.
     */
    public void setHas_tuikuan(String has_tuikuan) {
        this.has_tuikuan = has_tuikuan;
    }
}
