package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ExportExportDataBean;

/**
 * Response envelope whose data payload is read as ExportExportDataBean.
 */
public
class MemberExportRespBean
    extends BaseRespBean {
    public ExportExportDataBean data;
}
