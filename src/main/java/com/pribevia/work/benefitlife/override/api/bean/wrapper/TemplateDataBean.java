/*
 * Wraps the print template list. Gson reads it from the JSON key "itemList" into items, which
 * stays null when the key is absent.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TemplateBean;

import java.util.List;

/**
 * 打印模板数据包装类
 */
public class TemplateDataBean extends BaseBean {
    @SerializedName("itemList")
    public List<TemplateBean> items;// 模板列表
}
