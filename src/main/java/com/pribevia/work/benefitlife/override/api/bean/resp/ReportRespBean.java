package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ReportDataBean;

/**
 * Response envelope whose data payload is read as ReportDataBean.
 */
public
class ReportRespBean
    extends BaseRespBean {
    public ReportDataBean data;
}
