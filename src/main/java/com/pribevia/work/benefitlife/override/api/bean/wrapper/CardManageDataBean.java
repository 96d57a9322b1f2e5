/*
 * Payload holding a page value and a CardManageBean list, both filled by Gson from differently
 * named JSON keys.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardManageBean;

import java.util.List;

public class CardManageDataBean extends BaseBean {
    /**
     * The page arrives as a String from key pageNo.
     */
    @SerializedName("pageNo")
    public String page;
    /**
     * Gson reads this list from the JSON key actives.
     */
    @SerializedName("actives")
    public List<CardManageBean> items;
}
