package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.TextSelectDataBean;

/**
 * Response envelope whose data payload is read as TextSelectDataBean.
 */
public
class TextSelectRespBean4Bill
    extends BaseRespBean {
    public TextSelectDataBean data;
}
