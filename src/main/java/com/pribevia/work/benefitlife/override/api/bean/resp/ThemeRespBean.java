package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThemeBean;

import java.util.List;

/**
 * Response envelope whose data is a list of ThemeBean.
 */
public
class ThemeRespBean
    extends BaseRespBean {
    public List<ThemeBean> data;
}
