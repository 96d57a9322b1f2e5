package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UploadDataBean;

/**
 * Response envelope whose data payload is read as UploadDataBean.
 */
public
class UploadRespBean
    extends BaseRespBean {
    public UploadDataBean data;
}
