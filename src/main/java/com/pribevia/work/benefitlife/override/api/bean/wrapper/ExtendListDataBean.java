/*
 * Payload with a list of ExtendListBean entries and a more-indicator, both read by Gson from other
 * JSON keys.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendListBean;

import java.util.List;

public class ExtendListDataBean extends BaseBean {

    /**
     * Gson reads this list from the JSON key list.
     */
    @SerializedName("list")
    public List<ExtendListBean> items;
    /**
     * Typed as String, so callers compare text rather than test a boolean; filled from key isMore.
     */
    @SerializedName("isMore")
    public String more;
}
