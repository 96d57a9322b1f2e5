/*
 * Gson model of a generated file: fileName, user_count and fileUrl map to name, total and uri.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class VIPGenerateBean extends BaseBean {

    @SerializedName("fileName")
    public String name;
    @SerializedName("user_count")
    public String total;

    @SerializedName("fileUrl")
    public String uri;
}
