/*
 * Staff submit result: the phone number from "invalid_str" that failed the check, and the message
 * from "invalid_msg".
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

/**
 * 员工提交数据包装类
 */
public class StaffSubmitDataBean extends BaseBean {
    @SerializedName("invalid_str")
    public String mobile;// 手机号
    @SerializedName("invalid_msg")
    public String message;// 验证结果
}
