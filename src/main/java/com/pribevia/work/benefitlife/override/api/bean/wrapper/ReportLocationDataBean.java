/*
 * Location-report settings: an online flag from "on_off" and the report interval in seconds from
 * "time_stamp".
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

/**
 * 上报位置数据包装类
 */
public class ReportLocationDataBean extends BaseBean {
    @SerializedName("on_off")
    public int state;// 0:在线，-1:离线

    @SerializedName("time_stamp")
    public long timestamp;// 上报间隔，s
}
