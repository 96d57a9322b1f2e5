/*
 * Gson model of a product order line that maps the pro_* keys, num, price_y, price and id, and
 * inherits the address and parameter map of ParameterBean.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class ProductOrderBean extends ParameterBean {

    @SerializedName("num")
    public String number;

    @SerializedName("pro_pic")
    public String image;
    @SerializedName("pro_name")
    public String name;
    @SerializedName("pro_param")
    public String flag;

    /**
     * price1 is read from price_y and kept apart from price.
     */
    @SerializedName("price_y")
    public String price1;
    @SerializedName("price")
    public String price;
    @SerializedName("id")
    public String id;
}
