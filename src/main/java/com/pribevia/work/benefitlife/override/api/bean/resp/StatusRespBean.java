package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StatusDataBean;

/**
 * Response envelope whose data payload is read as StatusDataBean.
 */
public
class StatusRespBean
    extends BaseRespBean {
    public StatusDataBean data;
}
