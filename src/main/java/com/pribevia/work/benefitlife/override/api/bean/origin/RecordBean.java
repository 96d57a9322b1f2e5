/*
 * Gson model of an export record: sum, fileName, exportTime and fileUrl map to total, name, time
 * and uri, alongside the inherited ParameterBean fields.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class RecordBean extends ParameterBean {

    @SerializedName("sum")
    public String total;
    @SerializedName("fileName")
    public String name;
    @SerializedName("exportTime")
    public String time;
    @SerializedName("fileUrl")
    public String uri;
}
