package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RecordDataBean;

/**
 * Response envelope whose data payload is read as RecordDataBean.
 */
public
class RecordRespBean
    extends BaseRespBean {
    public RecordDataBean data;
}
