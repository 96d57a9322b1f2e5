/*
 * Response envelope extending BaseRespBean, with the card payload wrapper parsed into its data
 * field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CardDataBean;

public
class CardRespBean
    extends BaseRespBean {
    public CardDataBean data;
}
