/*
 * Response envelope extending BaseRespBean, whose data field holds the extend payload wrapper
 * object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ExtendDataBean;

public
class ExtendRespBean
    extends BaseRespBean {
    public ExtendDataBean data;
}
