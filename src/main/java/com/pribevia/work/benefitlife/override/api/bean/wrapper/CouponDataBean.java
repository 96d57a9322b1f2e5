/*
 * Payload with an int countPage and two CouponBean lists, couponDatas and extenDatas, that share
 * one element type.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CouponBean;

import java.util.List;

public class CouponDataBean extends BaseBean {
    public int countPage;
    public List<CouponBean> couponDatas;
    public List<CouponBean> extenDatas;
}
