/*
 * Discount tier read from id, priceStart, priceEnd and discount, with a title that has no
 * serialized name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class VIPDiscountBean extends BaseBean {

    @SerializedName("id")
    public String id;
    @SerializedName("priceStart")
    public String start;
    @SerializedName("priceEnd")
    public String end;
    @SerializedName("discount")
    public String discount;

    public String title;

    public VIPDiscountBean() {
        super();
    }

    /**
     * Unlike the no-argument constructor, this one also sets title.
     */
    public VIPDiscountBean(String title) {
        this.title = title;
    }
}
