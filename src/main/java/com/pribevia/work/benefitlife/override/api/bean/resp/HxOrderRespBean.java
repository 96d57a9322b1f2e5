/*
 * Response envelope whose data field is a single HxOrderBean taken directly from the origin beans.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.HxOrderBean;

public
class HxOrderRespBean
    extends BaseRespBean {
    public HxOrderBean data;
}
