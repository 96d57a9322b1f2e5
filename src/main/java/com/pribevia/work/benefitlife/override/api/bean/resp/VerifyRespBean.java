/*
 * Response envelope carrying a VerifyDataBean as its data payload beside the inherited
 * BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VerifyDataBean;

public class VerifyRespBean extends BaseRespBean {
    public VerifyDataBean data;
}
