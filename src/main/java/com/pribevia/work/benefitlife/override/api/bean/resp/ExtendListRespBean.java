/*
 * Response envelope extending BaseRespBean, with the extend list payload wrapper parsed into data.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ExtendListDataBean;

public
class ExtendListRespBean
    extends BaseRespBean {
    public ExtendListDataBean data;
}
