/*
 * Holds one store entry parsed by Gson, mapping server keys such as store_id, hui_class_id, logo,
 * business_id and business_name onto shorter field names, next to the fields ParameterBean
 * supplies.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class CompetitionBean extends ParameterBean {

    @SerializedName("store_id")
    public String id;

    @SerializedName("hui_class_id")
    public String cid;

    @SerializedName("logo")
    public String image;

    @SerializedName("business_id")
    public String bid;

    @SerializedName("business_name")
    public String name;

    @SerializedName("typeName")
    public String typing;

    @SerializedName("distance")
    public String distance;

    @SerializedName("address")
    public String address;

    @SerializedName("state")
    public int state;

}
