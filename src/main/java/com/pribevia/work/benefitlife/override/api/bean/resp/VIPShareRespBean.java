/*
 * Response envelope carrying a VIPShareDataBean as its data payload beside the inherited
 * BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPShareDataBean;

public class VIPShareRespBean extends BaseRespBean {
    public VIPShareDataBean data;
}
