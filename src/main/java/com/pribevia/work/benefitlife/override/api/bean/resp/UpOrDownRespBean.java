package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UpOrDownDataBean;

/**
 * Response envelope whose data payload is read as UpOrDownDataBean.
 */
public
class UpOrDownRespBean
    extends BaseRespBean {
    public UpOrDownDataBean data;
}
