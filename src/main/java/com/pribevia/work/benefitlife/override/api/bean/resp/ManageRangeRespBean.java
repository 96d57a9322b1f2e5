package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ManageRangeDataBean;

/**
 * Response envelope whose data payload is read as ManageRangeDataBean.
 */
public
class ManageRangeRespBean
    extends BaseRespBean {
    public ManageRangeDataBean data;
}
