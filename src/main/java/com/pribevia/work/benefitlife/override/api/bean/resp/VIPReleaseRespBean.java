/*
 * Response envelope carrying a VIPReleaseDataBean as its data payload beside the inherited
 * BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPReleaseDataBean;

public class VIPReleaseRespBean extends BaseRespBean {
    public VIPReleaseDataBean data;

}
