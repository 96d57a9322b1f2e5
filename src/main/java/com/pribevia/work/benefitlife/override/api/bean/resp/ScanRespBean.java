package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ScanDataBean;

/**
 * Response envelope whose data payload is read as ScanDataBean.
 */
public
class ScanRespBean
    extends BaseRespBean {
    public ScanDataBean data;
}
