/*
 * Response envelope extending BaseRespBean, whose data field holds the coupon payload wrapper
 * object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CouponDataBean;

public
class CouponRespBean
    extends BaseRespBean {
    public CouponDataBean data;
}
