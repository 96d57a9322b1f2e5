/*
 * Response envelope extending BaseRespBean, with the amount info payload parsed into its data
 * field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.AmountInfoDataBean;

public
class AmountInfoRespBean
    extends BaseRespBean {
    public AmountInfoDataBean data;
}
