/*
 * Discount tier with a title, a discount and a price range read from start_price and end_price.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class TakeoutDiscountBean extends BaseBean {

    public String title;
    public String discount;

    @SerializedName("start_price")
    public String min;
    @SerializedName("end_price")
    public String max;

    /**
     * This is the only constructor, so code creating an instance must supply a title.
     */
    public TakeoutDiscountBean(String title) {
        this.title = title;
    }
}
