/*
 * Response envelope extending BaseRespBean, with the city info payload parsed into its data field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CityInfoDataBean;

public
class CityInfoRespBean
    extends BaseRespBean {
    public CityInfoDataBean data;
}
