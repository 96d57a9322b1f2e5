/*
 * Payload holding one list of CompetitionClassifyBean entries, named items in Java.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CompetitionClassifyBean;

import java.util.List;

public class CompetitionClassifyDataBean extends BaseBean {
    /**
     * Gson fills this from the JSON key classifies, so the Java name can change without touching
     * the mapping.
     */
    @SerializedName("classifies")
    public List<CompetitionClassifyBean> items;
}
