package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;

/**
 * Response envelope whose data is a plain String.
 */
public
class PrintInfoRespBean
    extends BaseRespBean {
    public String data;
}
