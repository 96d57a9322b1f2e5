/*
 * Response envelope whose data payload is read as one BillListBean rather than a list.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillListBean;

public
class UpDownRespBean
    extends BaseRespBean {
    public BillListBean data;
}
