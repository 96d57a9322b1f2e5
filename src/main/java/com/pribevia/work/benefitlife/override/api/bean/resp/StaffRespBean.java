package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StaffDataBean;

/**
 * Response envelope whose data payload is read as StaffDataBean.
 */
public
class StaffRespBean
    extends BaseRespBean {
    public StaffDataBean data;
}
