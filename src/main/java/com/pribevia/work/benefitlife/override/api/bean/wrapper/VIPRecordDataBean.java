/*
 * Holds member activation records. Gson reads the list from the JSON key "secrets" into items.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPRecordBean;

import java.util.List;

/**
 * 会员激活数据包装类
 */
public class VIPRecordDataBean extends BaseBean {
    @SerializedName("secrets")
    public List<VIPRecordBean> items;
}
