package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;

import java.util.List;

/**
 * Response envelope whose data is a list of TextSelectBean.
 */
public
class TextSelectRespBean
    extends BaseRespBean {
    public List<TextSelectBean> data;
}
