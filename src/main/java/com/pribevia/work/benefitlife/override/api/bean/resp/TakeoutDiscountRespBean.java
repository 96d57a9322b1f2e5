package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.TakeoutDiscountDataBean;

/**
 * Response envelope whose data payload is read as TakeoutDiscountDataBean.
 */
public
class TakeoutDiscountRespBean
    extends BaseRespBean {
    public TakeoutDiscountDataBean data;
}
