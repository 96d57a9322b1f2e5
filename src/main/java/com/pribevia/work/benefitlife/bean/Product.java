/*
 * Holds one product line of an order: picture, name, amounts and param, all as strings read
 * through getters.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 订单中的一件商品（退款用）。
 */
public class Product {

    private String id;
    private String pic;
    private String price;
    private String pro_name;
    /**
     * Counts and the price fields are strings; a caller doing arithmetic must parse them, and
     * empty or malformed text fails that parse.
     */
    private String pro_num;
    private String zhekou;
    private String param;
    private String sd_price;
    private String ss_price;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPro_num() {
        return pro_num;
    }

    public String getZhekou() {
        return zhekou;
    }

    public String getParam() {
        return param;
    }

    public String getSd_price() {
        return sd_price;
    }

    public String getSs_price() {
        return ss_price;
    }
}
