package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.OpenVIPDataBean;

/**
 * Response envelope whose data payload is read as OpenVIPDataBean.
 */
public
class OpenVIPRespBean
    extends BaseRespBean {
    public OpenVIPDataBean data;
}
