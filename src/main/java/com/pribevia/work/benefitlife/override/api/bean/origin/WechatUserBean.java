/*
 * WeChat profile data: avatar, nickname and account, stored as strings under snake_case field
 * names.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public
class WechatUserBean
    extends BaseBean {
    public String weinxin_pic;    //微信头像
    public String weixin_name;    //微信昵称
    public String weixin_number;    //微信账号
}
