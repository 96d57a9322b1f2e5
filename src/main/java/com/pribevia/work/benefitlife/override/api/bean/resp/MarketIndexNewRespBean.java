package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.MarketIndexDataBean;

/**
 * Response envelope whose data payload is read as MarketIndexDataBean.
 */
public
class MarketIndexNewRespBean
    extends BaseRespBean {
    public MarketIndexDataBean data;
}
