/*
 * Response envelope extending BaseRespBean, with the device payload wrapper parsed into its data
 * field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.DeviceDataBean;

public
class DeviceRespBean
    extends BaseRespBean {
    public DeviceDataBean data;
}
