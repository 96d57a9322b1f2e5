/*
 * Gson model of a printable page: title, small_title, button, list and qr_url map to title,
 * subtitle, tips, items and code.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.LinkedHashMap;
import java.util.List;

public class PrintBean extends BaseBean {

    @SerializedName("title")
    public String title;
    @SerializedName("small_title")
    public String subtitle;
    @SerializedName("button")
    public String tips;
    /**
     * LinkedHashMap keeps each entry's keys in insertion order, so iteration yields fields in the
     * order they appear in the JSON.
     */
    @SerializedName("list")
    public List<LinkedHashMap<String, ?>> items;
    @SerializedName("qr_url")
    public String code;
}
