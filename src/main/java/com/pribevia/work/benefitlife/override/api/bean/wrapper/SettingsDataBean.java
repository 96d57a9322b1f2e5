/*
 * Store configuration page data: one top section object and the list of setting entries shown
 * beneath it.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.SettingsBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.SettingsTopBean;

import java.util.List;

/**
 * 门店配置数据包装类
 */
public class SettingsDataBean extends BaseBean {
    public SettingsTopBean top;
    public List<SettingsBean> list;
}
