package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;

import java.util.List;

/**
 * Response envelope whose data is a list of UserInfoBean.
 */
public
class UserInfoListRespBean
    extends BaseRespBean {
    public List<UserInfoBean> data;
}
