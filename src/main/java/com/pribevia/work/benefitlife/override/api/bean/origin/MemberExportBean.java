/*
 * Export result holding a user count from user_count, plus a file link and name read from fileUrl
 * and fileName into uri and name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class MemberExportBean extends BaseBean {

    @SerializedName("user_count")
    public String total;

    @SerializedName("fileUrl")
    public String uri;

    @SerializedName("fileName")
    public String name;

}
