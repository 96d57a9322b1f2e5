package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.MemberDataBean;

/**
 * Response envelope whose data payload is read as MemberDataBean.
 */
public
class MemberRespBean
    extends BaseRespBean {
    public MemberDataBean data;
}
