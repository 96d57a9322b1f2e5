/*
 * Response envelope extending BaseRespBean, whose data field holds the gain type payload wrapper.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.GainTypeDataBean;

public
class GainTypeRespBean
    extends BaseRespBean {
    public GainTypeDataBean data;
}
