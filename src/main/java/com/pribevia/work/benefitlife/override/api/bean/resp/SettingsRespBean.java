package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.SettingsDataBean;

/**
 * Response envelope whose data payload is read as SettingsDataBean.
 */
public
class SettingsRespBean
    extends BaseRespBean {
    public SettingsDataBean data;
}
