/*
 * Response envelope carrying a VIPGenerateDataBean as its data payload beside the inherited
 * BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPGenerateDataBean;

public class VIPGenerateRespBean extends BaseRespBean {
    public VIPGenerateDataBean data;
}
