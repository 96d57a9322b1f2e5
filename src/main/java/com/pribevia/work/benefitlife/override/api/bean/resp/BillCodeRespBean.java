/*
 * Response envelope extending BaseRespBean, with the bill code payload parsed into its data field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillCodeDataBean;

public
class BillCodeRespBean
    extends BaseRespBean {
    public BillCodeDataBean data;
}
