/*
 * Response envelope extending BaseRespBean, with the bill list wrapper payload parsed into data.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillListDataBean;

public
class BillListRespBean
    extends BaseRespBean {
    public BillListDataBean data;
}
