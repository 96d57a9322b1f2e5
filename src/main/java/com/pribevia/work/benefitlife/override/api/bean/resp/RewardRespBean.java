package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RewardDataBean;

/**
 * Response envelope whose data payload is read as RewardDataBean.
 */
public
class RewardRespBean
    extends BaseRespBean {
    public RewardDataBean data;
}
