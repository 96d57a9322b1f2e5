package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TermValidityBean;

import java.util.List;

/**
 * Response envelope whose data is a list of TermValidityBean.
 */
public
class TermPwdRespBean
    extends BaseRespBean {
    public List<TermValidityBean> data;
}
