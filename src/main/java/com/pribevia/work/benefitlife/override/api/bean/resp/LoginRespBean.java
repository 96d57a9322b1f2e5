package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.LoginDataBean;

/**
 * Response envelope whose data payload is read as LoginDataBean.
 */
public
class LoginRespBean
    extends BaseRespBean {
    public LoginDataBean data;
}
