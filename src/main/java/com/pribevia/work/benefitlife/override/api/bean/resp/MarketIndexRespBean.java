package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;

import java.util.List;

/**
 * Response envelope whose data is a list of MarketIndexBean.
 */
public
class MarketIndexRespBean
    extends BaseRespBean {
    public List<MarketIndexBean> data;
}
