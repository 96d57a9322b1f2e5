/*
 * Fee row that adds a start and end time, read from start_time and end_time, to FeeBean's fields.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class FeeTimeBean extends FeeBean {

    /**
     * "start_time": "8:00",
     * "end_time": "17:00",
     */
    @SerializedName("start_time")
    public String start;

    @SerializedName("end_time")
    public String end;
}
