package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.MonthlyDataBean;

/**
 * Response envelope whose data payload is read as MonthlyDataBean.
 */
public
class MonthlyRespBean
    extends BaseRespBean {
    public MonthlyDataBean data;
}
