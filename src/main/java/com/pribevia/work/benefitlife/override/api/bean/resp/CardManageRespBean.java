/*
 * Response envelope extending BaseRespBean, whose data field holds the card management payload
 * object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CardManageDataBean;

public
class CardManageRespBean
    extends BaseRespBean {
    public CardManageDataBean data;
}
