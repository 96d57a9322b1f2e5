package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ServiceDataBean;

/**
 * Response envelope whose data payload is read as ServiceDataBean.
 */
public
class ServiceRespBean
    extends BaseRespBean {
    public ServiceDataBean data;
}
