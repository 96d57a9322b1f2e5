/*
 * Response envelope extending BaseRespBean, whose data field holds the extend detail payload
 * wrapper object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ExtendDetailDataBean;

public
class ExtendDetailRespBean
    extends BaseRespBean {
    public ExtendDetailDataBean data;
}
