/*
 * Response envelope extending BaseRespBean, whose data field holds the home screen payload
 * wrapper.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.HomeDataBean;

public
class HomeRespBean
    extends BaseRespBean {
    public HomeDataBean data;
}
