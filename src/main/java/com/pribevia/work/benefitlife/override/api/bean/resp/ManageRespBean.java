package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ManageDataBean;

/**
 * Response envelope whose data payload is read as ManageDataBean.
 */
public
class ManageRespBean
    extends BaseRespBean {
    public ManageDataBean data;
}
