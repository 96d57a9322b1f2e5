/*
 * Gson model of a card: cardId, cardName, cardDesc, originalPrice, salePrice, commissionPrice,
 * termYear and showCommission map to shorter field names, all strings, so prices and the
 * visibility flag arrive as text.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class VIPCardBean extends BaseBean {

    @SerializedName("cardId")
    public String id;
    @SerializedName("cardName")
    public String name;
    @SerializedName("cardDesc")
    public String describe;

    @SerializedName("originalPrice")
    public String price;
    @SerializedName("salePrice")
    public String sale;
    @SerializedName("commissionPrice")
    public String commission;

    @SerializedName("termYear")
    public String time;
    @SerializedName("showCommission")
    public String visible;
}
