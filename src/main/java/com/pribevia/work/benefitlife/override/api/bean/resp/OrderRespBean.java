package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.bean.DateOrdBean;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;

import java.util.List;

/**
 * Response envelope with two lists of DateOrdBean: data holds the date tags and items,
 * a top-level key next to data, holds the profit tags.
 */
public
class OrderRespBean
    extends BaseRespBean {
    public List<DateOrdBean> data;
    public List<DateOrdBean> items;
}
