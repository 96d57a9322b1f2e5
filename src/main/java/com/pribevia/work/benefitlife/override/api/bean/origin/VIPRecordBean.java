/*
 * Gson model of a card record: cardCount, cardName, cardUrl and createTime map to total, name, uri
 * and time.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class VIPRecordBean extends ParameterBean {

    @SerializedName("cardCount")
    public String total;
    @SerializedName("cardName")
    public String name;
    @SerializedName("cardUrl")
    public String uri;
    @SerializedName("createTime")
    public String time;
}
