package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParamInfoBean;

import java.util.List;

/**
 * Response envelope whose data is a list of ParamInfoBean.
 */
public
class UnitInfoRespBean
    extends BaseRespBean {
    public List<ParamInfoBean> data;
}
