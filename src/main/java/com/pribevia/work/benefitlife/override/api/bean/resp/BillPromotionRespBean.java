/*
 * Response envelope whose data field is a single BillPromotionBean rather than a wrapper type.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillPromotionBean;

public
class BillPromotionRespBean
    extends BaseRespBean {
    public BillPromotionBean data;
}
