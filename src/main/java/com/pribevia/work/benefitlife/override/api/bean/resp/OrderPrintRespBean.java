package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.OrderPrintDataBean;

/**
 * Response envelope whose data payload is read as OrderPrintDataBean.
 */
public
class OrderPrintRespBean
    extends BaseRespBean {
    public OrderPrintDataBean data;
}
