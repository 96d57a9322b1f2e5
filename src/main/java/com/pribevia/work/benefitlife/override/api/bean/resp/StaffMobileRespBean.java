package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StaffMobileDataBean;

/**
 * Response envelope whose data payload is read as StaffMobileDataBean.
 */
public
class StaffMobileRespBean
    extends BaseRespBean {
    public StaffMobileDataBean data;
}
