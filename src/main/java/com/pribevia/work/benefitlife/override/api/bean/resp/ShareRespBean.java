package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShareBean;

/**
 * Response envelope carrying a single ShareBean directly as data.
 */
public
class ShareRespBean
    extends BaseRespBean {
    public ShareBean data;
}
