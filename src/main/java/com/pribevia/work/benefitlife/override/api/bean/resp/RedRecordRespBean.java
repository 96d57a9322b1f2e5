package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RedRecordDataBean;

/**
 * Response envelope whose data payload is read as RedRecordDataBean.
 */
public
class RedRecordRespBean
    extends BaseRespBean {
    public RedRecordDataBean data;
}
