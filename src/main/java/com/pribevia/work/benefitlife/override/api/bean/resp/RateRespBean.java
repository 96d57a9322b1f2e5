package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RateDataBean;

/**
 * Response envelope whose data payload is read as RateDataBean.
 */
public
class RateRespBean
    extends BaseRespBean {
    public RateDataBean data;
}
