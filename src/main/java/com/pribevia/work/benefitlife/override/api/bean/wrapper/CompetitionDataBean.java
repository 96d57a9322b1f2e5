/*
 * Payload holding one list of CompetitionBean entries, named items in Java.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CompetitionBean;

import java.util.List;

public class CompetitionDataBean extends BaseBean {

    /**
     * Gson reads this list from the JSON key stores.
     */
    @SerializedName("stores")
    public List<CompetitionBean> items;
}
