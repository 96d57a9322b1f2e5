/*
 * Carries share content for a VIP card: title, description, icon, link and mini-program path, each
 * bound to its JSON key through Gson's SerializedName.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

/**
 * VIP卡分享
 */
public
class VIPShareBean
    extends ParameterBean {
    @SerializedName("title")
    public String title;    //分享标题
    @SerializedName("desc")
    public String describe;    //分享描述
    @SerializedName("icon")
    public String icon;    //分享图标
    @SerializedName("url")
    public String url;    //分享链接
    @SerializedName("path")
    public String path;    //分享小程序路径
}
