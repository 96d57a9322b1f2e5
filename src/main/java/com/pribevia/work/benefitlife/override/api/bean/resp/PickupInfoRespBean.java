package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.PickupInfoDataBean;

/**
 * Response envelope whose data payload is read as PickupInfoDataBean.
 */
public
class PickupInfoRespBean
    extends BaseRespBean {
    public PickupInfoDataBean data;
}
