/*
 * Response envelope extending BaseRespBean, with the HuiCard payload wrapper parsed into its data
 * field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.HuiCardDataBean;

public
class HuiCardRespBean
    extends BaseRespBean {
    public HuiCardDataBean data;
}
