package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UpdateDataBean;

import java.util.List;

/**
 * Response envelope whose data is a list of UpdateDataBean.
 */
public
class UpdateRespBean
    extends BaseRespBean {
    public List<UpdateDataBean> data;
}
