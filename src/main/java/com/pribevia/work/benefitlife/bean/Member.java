/*
 * Read-only member details id, mobile, nick_name and vip, all strings. vip is text, not a boolean.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 扫码退款时订单的会员信息。
 */
public class Member {

    private String id;
    private String mobile;
    private String nick_name;
    private String vip;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getVip() {
        return vip;
    }
}
