package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RangeDataBean;

/**
 * Response envelope whose data payload is read as RangeDataBean.
 */
public
class RangeRespBean
    extends BaseRespBean {
    public RangeDataBean data;
}
