/*
 * Response envelope carrying a VIPListDataBean as its data payload beside the inherited
 * BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPListDataBean;

public class VIPListRespBean extends BaseRespBean {
    public VIPListDataBean data;
}
