package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StoreStandDataBean;

/**
 * Response envelope whose data payload is read as StoreStandDataBean.
 */
public
class StoreStandRespBean
    extends BaseRespBean {
    public StoreStandDataBean data;
}
