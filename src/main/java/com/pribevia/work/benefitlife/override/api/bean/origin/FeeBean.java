/*
 * Base fee row with a label, a distance amount read from distance_amount, and a unit; FeeTimeBean
 * and FeeTitleBean extend it.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class FeeBean extends BaseBean {

    /**
     * 子标题
     * 0-100km
     */
    public String label;

    @SerializedName("distance_amount")
    public String distance;

    public String unit;

}
