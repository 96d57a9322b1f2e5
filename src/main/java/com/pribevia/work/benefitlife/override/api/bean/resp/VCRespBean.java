/*
 * Response type adding one string field, pushvc, to the inherited BaseRespBean members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;

public class VCRespBean extends BaseRespBean {
    public String pushvc;

}
