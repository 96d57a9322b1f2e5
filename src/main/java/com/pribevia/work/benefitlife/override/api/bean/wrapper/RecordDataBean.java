/*
 * Wraps a list of record entries. Gson fills items from the JSON array under the key "active", not
 * "items".
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.RecordBean;

import java.util.List;

/**
 * 认识记录数据包装类
 */
public class RecordDataBean extends BaseBean {
    @SerializedName("active")
    public List<RecordBean> items;
}
