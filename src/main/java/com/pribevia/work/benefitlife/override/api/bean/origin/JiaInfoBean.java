/*
 * Info block with title texts, a state string from is_state, several picture and WeChat fields
 * renamed from camelCase keys, an author, and a list of ComponentBean entries.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class JiaInfoBean extends BaseBean {

    public String title;
    @SerializedName("subTitle")
    public String subtitle;
    public String content;
    @SerializedName("is_state")
    public String state;

    @SerializedName("subTitlePic")
    public String image;

    /**
     * The key but is read into name, so code that looks for the button text must use this field.
     */
    @SerializedName("but")
    public String name;

    @SerializedName("wechatPic")
    public String code;

    @SerializedName("wechatNumber")
    public String number;

    @SerializedName("wechatNotice")
    public String notice;

    @SerializedName("authorPic")
    public String pic;

    public String author;//作者

    /**
     * 部件
     */
    public List<ComponentBean> components;

}
