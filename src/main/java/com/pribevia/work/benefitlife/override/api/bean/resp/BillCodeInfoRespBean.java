/*
 * Response envelope extending BaseRespBean, whose data field holds the bill code info payload
 * object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillCodeInfoDataBean;

public
class BillCodeInfoRespBean
    extends BaseRespBean {
    public BillCodeInfoDataBean data;
}
