/*
 * Response envelope extending BaseRespBean, with the fee payload wrapper parsed into data.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.FeeDataBean;

public
class FeeRespBean
    extends BaseRespBean {
    public FeeDataBean data;
}
