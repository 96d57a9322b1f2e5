/*
 * Extends InfoBean with pic and brief, and with a color read from the JSON key "colour".
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class CaseInfoBean extends InfoBean {

    public String pic;
    public String brief;
    @SerializedName(value = "colour")
    public String color;
}
