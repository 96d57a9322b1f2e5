/*
 * Response envelope whose data field holds a WithdrawBean, alongside whatever BaseRespBean
 * contributes.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.WithdrawBean;

public class WithdrawRespBean extends BaseRespBean {

    public WithdrawBean data;
}
