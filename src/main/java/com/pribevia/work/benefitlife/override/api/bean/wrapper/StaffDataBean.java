/*
 * Staff page data: the staff limit, the verification-code switch with its label and explanation,
 * and the staff list from "mobile_info".
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.StaffBean;

import java.util.List;

/**
 * 员工数据包装类
 */
public class StaffDataBean extends BaseBean {
    /**
     * This stays 20 only when the object is built through its constructor and the JSON lacks
     * "limit_num".
     */
    @SerializedName("limit_num")
    public int max = 20;// 员工最大数量
    @SerializedName("is_open")
    public String open;// 员工验证码开关，0-关闭
    @SerializedName("open_label")
    public String label;// 员工验证码文案
    @SerializedName("open_title")
    public String title;// 员工验证码说明

    @SerializedName("mobile_info")
    public List<StaffBean> items;// 员工列表
}
