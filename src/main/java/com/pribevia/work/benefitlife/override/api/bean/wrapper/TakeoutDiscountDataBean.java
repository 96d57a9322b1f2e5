/*
 * Takeout-discount settings: a switch with a title, label and int flag, an int limit, a section
 * title, and the list of discount entries.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TakeoutDiscountBean;

import java.util.List;

/**
 * 外卖优惠服务数据包装类
 */
public class TakeoutDiscountDataBean extends BaseBean {
    public String open_title;
    public String open_label;
    public int is_open;
    public int limit_num;

    public String title;
    public List<TakeoutDiscountBean> discount_set;
}
