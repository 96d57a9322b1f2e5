/*
 * Fee row that adds an order amount, read from order_amount, on top of FeeTitleBean's fields.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class FeeOrderBean extends FeeTitleBean {

    /**
     * 2000以下
     * 200-500
     */
    @SerializedName("order_amount")
    public String order;

}
