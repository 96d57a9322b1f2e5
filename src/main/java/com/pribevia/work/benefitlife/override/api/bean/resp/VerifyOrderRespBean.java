/*
 * Response envelope carrying a VerifyOrderDataBean as its data payload beside the inherited
 * BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VerifyOrderDataBean;

public class VerifyOrderRespBean extends BaseRespBean {
    public VerifyOrderDataBean data;
}
