/*
 * Gson model whose field names differ from the JSON keys: commission, label, price, phone and num
 * are read into money, flag, total, name and time.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class MonthlyBean extends ParameterBean {

    @SerializedName("commission")
    public String money;

    @SerializedName("label")
    public String flag;

    @SerializedName("price")
    public String total;

    @SerializedName("phone")
    public String name;

    @SerializedName("num")
    public String time;

}
