/*
 * Response envelope carrying a VIPGenDataBean as its data payload beside the inherited
 * BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPGenDataBean;

public class VIPGenRespBean extends BaseRespBean {
    public VIPGenDataBean data;
}
