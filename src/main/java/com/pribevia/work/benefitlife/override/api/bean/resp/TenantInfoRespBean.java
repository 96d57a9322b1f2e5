package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.TenantInfoDataBean;

/**
 * Response envelope whose data payload is read as TenantInfoDataBean.
 */
public
class TenantInfoRespBean
    extends BaseRespBean {
    public TenantInfoDataBean data;
}
