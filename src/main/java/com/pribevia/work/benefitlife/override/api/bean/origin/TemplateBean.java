/*
 * Template item: title, num and dl_url map to name, number and address, while image and url keep
 * their names.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class TemplateBean extends BaseBean {

    @SerializedName("title")
    public String name;
    @SerializedName("num")
    public String number;
    @SerializedName("dl_url")
    public String address;

    public String image;
    public String url;
}
