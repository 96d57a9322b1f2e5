package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

/**
 * Response envelope carrying a single ParameterBean directly as data.
 */
public
class ParameterRespBean
    extends BaseRespBean {
    public ParameterBean data;
}
