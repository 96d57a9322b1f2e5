package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ProductOrderDataBean;

/**
 * Response envelope whose data payload is read as ProductOrderDataBean.
 */
public
class ProductOrderRespBean
    extends BaseRespBean {
    public ProductOrderDataBean data;
}
