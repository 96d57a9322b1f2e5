/*
 * Response envelope extending BaseRespBean, with the LBank payload wrapper parsed into its data
 * field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.LBankDataBean;

public
class LBankRespBean
    extends BaseRespBean {
    public LBankDataBean data;
}
