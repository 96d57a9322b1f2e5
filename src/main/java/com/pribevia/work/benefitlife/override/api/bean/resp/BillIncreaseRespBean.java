/*
 * Response envelope extending BaseRespBean, whose data field holds the bill increase payload as
 * one object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillIncreaseDataBean;

public
class BillIncreaseRespBean
    extends BaseRespBean {
    public BillIncreaseDataBean data;
}
