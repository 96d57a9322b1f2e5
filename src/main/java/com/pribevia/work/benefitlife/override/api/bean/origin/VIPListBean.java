/*
 * Gson model of a card list row: cardId, cardName, saleNum, state, stateDesc, originalPrice,
 * salePrice and termYear map to shorter names, with state as an int and stateDesc as flag text.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class VIPListBean extends ParameterBean {

    @SerializedName("cardId")
    public String id;

    @SerializedName("cardName")
    public String name;
    @SerializedName("saleNum")
    public String number;

    @SerializedName("state")
    public int state;
    @SerializedName("stateDesc")
    public String flag;

    @SerializedName("originalPrice")
    public String price;
    @SerializedName("salePrice")
    public String sale;

    @SerializedName("termYear")
    public String time;
}
