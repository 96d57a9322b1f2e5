package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TemplateBean;

import java.util.List;

/**
 * Response envelope whose data is a list of TemplateBean.
 */
public
class TemplateRespBean
    extends BaseRespBean {
    public List<TemplateBean> data;
}
