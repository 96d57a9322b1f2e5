package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ParamInfoDataBean;

/**
 * Response envelope whose data payload is read as ParamInfoDataBean.
 */
public
class ParamInfoRespBean
    extends BaseRespBean {
    public ParamInfoDataBean data;
}
