/*
 * Detail of one payment message: customer, store, table and amount fields, all strings with
 * getters and no setters.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 一条支付消息的详情。
 */
public class MessageDetail {

    private String id;
    private String amount;
    private String cj_time;
    private String logo;
    private String mobile;
    private String nick_name;
    private String people_num;
    private String source;
    private String store_name;
    /**
     * use_balance, use_consume_money and weixin_price are separate strings; nothing here sums them
     * or checks them against amount.
     */
    private String use_balance;
    private String use_consume_money;
    private String weixin_price;
    private String zf_order_id;
    private String zhuohao;
    /**
     * pay_money is public with no getter, unlike every other field here, so it is read directly as
     * a field.
     */
    public String pay_money;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCj_time() {
        return cj_time;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getSource() {
        return source;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getUse_balance() {
        return use_balance;
    }

    public String getUse_consume_money() {
        return use_consume_money;
    }

    public String getWeixin_price() {
        return weixin_price;
    }

    public String getZf_order_id() {
        return zf_order_id;
    }

    public String getZhuohao() {
        return zhuohao;
    }
}
