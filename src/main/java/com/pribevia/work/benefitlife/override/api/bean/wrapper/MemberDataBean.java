/*
 * Payload with one string count, read by Gson from the JSON key sum into the field total.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class MemberDataBean extends BaseBean {

    /**
     * 总数
     */
    @SerializedName("sum")
    public String total;
}
