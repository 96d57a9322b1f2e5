/*
 * Holds the older order list: the orders in info and six count fields, all kept as the strings
 * received. There are no setters or constructor arguments, so values can only be set by
 * reflection, as Gson does in Result.fromJson.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 订单列表（旧接口）：各状态数量和订单。
 */
public class Order {

    /**
     * Each order is a Scan; null when the data has no info field.
     */
    private List<Scan> info;
    private String dzf_cnt;
    private String clz_cnt;
    private String wsy_cnt;
    private String ywc_cnt;
    private String tk_cnt;
    private String sx_cnt;

    public List<Scan> getInfo() {
        return info;
    }

    public String getDzf_cnt() {
        return dzf_cnt;
    }

    public String getClz_cnt() {
        return clz_cnt;
    }

    public String getWsy_cnt() {
        return wsy_cnt;
    }

    public String getYwc_cnt() {
        return ywc_cnt;
    }

    public String getTk_cnt() {
        return tk_cnt;
    }

    public String getSx_cnt() {
        return sx_cnt;
    }
}
