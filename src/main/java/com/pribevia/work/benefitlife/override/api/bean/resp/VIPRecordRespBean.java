/*
 * Response envelope carrying a VIPRecordDataBean as its data payload beside the inherited
 * BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPRecordDataBean;

public class VIPRecordRespBean extends BaseRespBean {
    public VIPRecordDataBean data;
}
