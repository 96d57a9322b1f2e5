package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.SettingDataBean;

/**
 * Response envelope whose data payload is read as SettingDataBean.
 */
public
class SettingRespBean
    extends BaseRespBean {
    public SettingDataBean data;
}
