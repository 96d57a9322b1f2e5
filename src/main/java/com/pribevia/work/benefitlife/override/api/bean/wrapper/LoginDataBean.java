/*
 * Login result built on ParameterBean rather than BaseBean, adding id, token and role strings plus
 * annotated fields for other user ids, an audio switch and store id lists.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

import java.util.List;

public class LoginDataBean extends ParameterBean {
    public String id; // 登录的ID
    public String token; // token凭证
    public String role; // 员工角色
    /**
     * id, userId and uid are three separate strings, taken from id, lmpt_userid and userIdBuss.
     */
    @SerializedName("lmpt_userid")
    public String userId;
    @SerializedName("userIdBuss")
    public String uid;
    @SerializedName("is_yy")
    public String audio; //判断是否有语音开关
    /**
     * store_id arrives as a list, so one login can carry several store ids.
     */
    @SerializedName("store_id")
    public List<String> stores;
    @SerializedName("store_send")
    public String send;
    /**
     * A second store id list, separate from stores, read from push_store_id.
     */
    @SerializedName("push_store_id")
    public List<String> pushIds;
}
