/*
 * Package selection data: one list of selectable items and a second list of time choices, both of
 * the same entry type.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;

import java.util.List;

/**
 * 套餐选择数据包装类
 */
public class TextSelectDataBean extends BaseBean {
    public List<TextSelectBean> items;
    public List<TextSelectBean> time;
}
