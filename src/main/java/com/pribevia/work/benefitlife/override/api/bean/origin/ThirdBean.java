/*
 * Gson model of an entry with a ThirdItemBean list, display fields, price, rule and power text,
 * and visible, enable and state booleans.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThirdBean extends ParameterBean {

    @SerializedName("items")
    public List<ThirdItemBean> items;

    @SerializedName("image")
    public String image;
    @SerializedName("name")
    public String name;
    @SerializedName("describe")
    public String describe;

    @SerializedName("id")
    public String id;
    @SerializedName("price")
    public String price;
    @SerializedName("rule")
    public String rule;

    @SerializedName("power")
    public String power;
    @SerializedName("visible")
    public boolean visible;
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("state")
    public boolean state;

    /**
     * The field initializer supplies this text when Gson builds the object through the implicit
     * no-argument constructor and the JSON has no tips key.
     */
    @SerializedName("tips")
    public String tips = "上下点击设置配送优先权";
}
