/*
 * Holds one verification result read from JSON. Each @SerializedName field takes the key named in
 * its annotation, so image, name, id, order, start and end come from cardIcon, cardName, cardId,
 * orderNo, cardStart and cardEnd, and the gains array fills items. tip keeps its preset notice
 * unless the data sets it.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VerifyBean;

import java.util.List;

public class VerifyDataBean extends BaseBean {
    public int state = 1;
    public String title;

    @SerializedName("flag")
    public String flag;

    /**
     * 提示
     */
    @SerializedName("tip")
    public String tip = "商品核销成功后不可修改";

    @SerializedName("verify")
    public String verify;
    @SerializedName("cardIcon")
    public String image;
    @SerializedName("cardName")
    public String name;
    @SerializedName("cardId")
    public String id;
    @SerializedName("orderNo")
    public String order;

    @SerializedName("phone")
    public String phone;

    /**
     * Each element of the gains array becomes one VerifyBean in this list.
     */
    @SerializedName("gains")
    public List<VerifyBean> items;

    @SerializedName("cardStart")
    public String start;

    @SerializedName("cardEnd")
    public String end;
}
