package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.TermValidityDataBean;

/**
 * Response envelope whose data payload is read as TermValidityDataBean.
 */
public
class TermValidityRespBean
    extends BaseRespBean {
    public TermValidityDataBean data;
}
