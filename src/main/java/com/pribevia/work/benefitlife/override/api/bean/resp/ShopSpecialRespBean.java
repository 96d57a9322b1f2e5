package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShopSpecialBean;

/**
 * Response envelope carrying a single ShopSpecialBean directly as data.
 */
public
class ShopSpecialRespBean
    extends BaseRespBean {
    public ShopSpecialBean data;
}
