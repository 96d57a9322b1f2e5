/*
 * Card management row on top of ParameterBean. SerializedName maps phone, label, startTime,
 * endTime, openType and openProfit onto name, flag, start, end, type and profit, so {"phone":"x"}
 * fills name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class CardManageBean extends ParameterBean {

    @SerializedName(value = "phone")
    public String name;
    @SerializedName(value = "label")
    public String flag;
    @SerializedName(value = "startTime")
    public String start;
    @SerializedName(value = "endTime")
    public String end;
    @SerializedName(value = "openType")
    public String type;
    @SerializedName(value = "openProfit")
    public String profit;
}
