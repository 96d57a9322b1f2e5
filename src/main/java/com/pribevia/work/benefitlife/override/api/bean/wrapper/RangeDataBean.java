/*
 * Business-scope page data: titles, the submit endpoint, an optional custom name, and the list of
 * scope items.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.RangeItemBean;

import java.util.List;

/**
 * 营业范围数据包装类
 */
public class RangeDataBean extends BaseBean {
    public String title;// 标题
    public String subTitle;// 副标题

    public String pageTitle;// 页面标题
    public String sendId;// 提交接口地址
    public String custom;// 自定义名称，isCustom为true时有值

    /**
     * This is stored as an int flag, so compare it against 1 rather than testing a boolean.
     */
    public int isCustom;// 0:商家没有设置营业范围 1:商家设置过营业范围
    public List<RangeItemBean> items;
}
