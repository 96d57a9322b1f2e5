/*
 * Response envelope extending BaseRespBean, whose data field holds the linked bank payload wrapper
 * object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.LinkBankDataBean;

public
class LinkBankRespBean
    extends BaseRespBean {
    public LinkBankDataBean data;
}
