/*
 * Gson model of a service entry: input_time, num, title and content map to date, count, name and
 * describe, while pic, address and duration keep their own names.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class ServiceBean extends ParameterBean {

    @SerializedName("input_time")
    public String date;
    @SerializedName("num")
    public String count;

    @SerializedName("title")
    public String name;
    public String pic;

    public String address;
    public String duration;

    @SerializedName("content")
    public String describe;
}
