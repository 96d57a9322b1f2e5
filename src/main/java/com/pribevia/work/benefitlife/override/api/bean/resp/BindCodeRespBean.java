/*
 * Response envelope extending BaseRespBean, with the bind code payload parsed into its data field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BindCodeDataBean;

public
class BindCodeRespBean
    extends BaseRespBean {
    public BindCodeDataBean data;
}
