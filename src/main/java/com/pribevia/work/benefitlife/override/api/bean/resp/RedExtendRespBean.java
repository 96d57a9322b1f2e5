package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RedExtendDataBean;

/**
 * Response envelope whose data payload is read as RedExtendDataBean.
 */
public
class RedExtendRespBean
    extends BaseRespBean {
    public RedExtendDataBean data;
}
