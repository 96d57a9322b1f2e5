/*
 * Response envelope whose data field is a single HuiCardExtendBean instead of a wrapper type.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardExtendBean;

public
class HuiCardExtendRespBean
    extends BaseRespBean {
    public HuiCardExtendBean data;
}
