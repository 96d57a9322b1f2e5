package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StaffSubmitDataBean;

/**
 * Response envelope whose data payload is read as StaffSubmitDataBean.
 */
public
class StaffSubmitRespBean
    extends BaseRespBean {
    public StaffSubmitDataBean data;
}
