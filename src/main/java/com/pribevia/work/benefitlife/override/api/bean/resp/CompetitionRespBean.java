/*
 * Response envelope extending BaseRespBean, with the competition payload wrapper parsed into its
 * data field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CompetitionDataBean;

public
class CompetitionRespBean
    extends BaseRespBean {
    public CompetitionDataBean data;
}
