/*
 * Monthly activity data bound through Gson keys: a date, a total count, and the activity list read
 * from "actives".
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MonthlyBean;

import java.util.List;

/**
 * 月活数据包装类
 */
public class MonthlyDataBean extends BaseBean {
    @SerializedName("date")
    public String date;// 日期
    @SerializedName("sum")
    public String number;// 数量

    @SerializedName("actives")
    public List<MonthlyBean> items;// 数据
}
