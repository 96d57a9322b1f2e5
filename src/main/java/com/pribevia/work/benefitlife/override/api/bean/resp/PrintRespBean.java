package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.PrintDataBean;

/**
 * Response envelope whose data payload is read as PrintDataBean.
 */
public
class PrintRespBean
    extends BaseRespBean {
    public PrintDataBean data;
}
