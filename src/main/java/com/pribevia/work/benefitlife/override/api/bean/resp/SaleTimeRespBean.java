package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.SaleTimeDataBean;

/**
 * Response envelope whose data payload is read as SaleTimeDataBean.
 */
public
class SaleTimeRespBean
    extends BaseRespBean {
    public SaleTimeDataBean data;
}
