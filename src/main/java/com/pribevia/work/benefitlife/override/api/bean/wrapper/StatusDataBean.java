/*
 * Status page data: a state code, a tip, explanation and audit-failure rows as label/value pairs,
 * an authorization flag, and past failure reasons as a map from "history".
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.KeyValueBean;

import java.util.List;
import java.util.Map;

/**
 * 状态数据包装类
 */
public class StatusDataBean extends BaseBean {
    @SerializedName("state")
    public int state;

    @SerializedName("tips")
    public String tips;// 请勿打烊前自行删除，打烊后需重新上传团购码。

    @SerializedName("explains")
    public List<KeyValueBean> items;// 微信收款商家

    /**
     * Defaults to 1 when the constructor runs and the JSON has no "authorized" key.
     */
    @SerializedName("authorized")
    public int authorized = 1;

    @SerializedName("censors")
    public List<KeyValueBean> censors;// 审核失败原因

    @SerializedName("history")
    public Map<String, String> reasons;// 审核失败历史原因
}
