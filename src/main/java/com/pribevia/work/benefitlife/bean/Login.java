/*
 * Adapter over LoginDataBean that exposes its inherited fields under the getter names
 * BaseActivity.onSuccess calls.
 */
package com.pribevia.work.benefitlife.bean;

import com.pribevia.work.benefitlife.override.api.bean.wrapper.LoginDataBean;

import java.util.List;

/**
 * 登录返回的账号信息，字段与 LoginDataBean 相同。
 */
public class Login extends LoginDataBean {

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

    /**
     * The getter names do not match the fields: getIs_yy returns audio, getStore_send send,
     * getLmpt_userid userId and getPush_store_id pushIds.
     */
    public String getIs_yy() {
        return audio;
    }

    public String getStore_send() {
        return send;
    }

    public String getLmpt_userid() {
        return userId;
    }

    public List<String> getPush_store_id() {
        return pushIds;
    }
}
