/*
 * Response envelope whose data field is a list of CompetitionClassifyBean entries, parsed directly
 * without an intermediate wrapper type.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CompetitionClassifyBean;

import java.util.List;

public
class CompetitionClassifyRespBean
    extends BaseRespBean {
    public List<CompetitionClassifyBean> data;
}
