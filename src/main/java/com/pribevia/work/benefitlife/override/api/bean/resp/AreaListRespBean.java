/*
 * Response envelope whose data field is a list of AreaBean entries rather than a single object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.AreaBean;

import java.util.List;

public
class AreaListRespBean
    extends BaseRespBean {
    public List<AreaBean> data;
}
