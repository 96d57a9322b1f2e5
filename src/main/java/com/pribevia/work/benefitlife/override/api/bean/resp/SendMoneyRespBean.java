package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.SendMoneyDataBean;

/**
 * Response envelope whose data payload is read as SendMoneyDataBean.
 */
public
class SendMoneyRespBean
    extends BaseRespBean {
    public SendMoneyDataBean data;
}
