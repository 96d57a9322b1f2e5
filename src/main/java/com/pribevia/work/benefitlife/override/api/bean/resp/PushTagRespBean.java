package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.PushTagDataBean;

/**
 * Response envelope whose data payload is read as PushTagDataBean.
 */
public
class PushTagRespBean
    extends BaseRespBean {
    public PushTagDataBean data;
}
