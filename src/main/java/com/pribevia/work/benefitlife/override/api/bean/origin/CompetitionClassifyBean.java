/*
 * Gson model for one classification entry, pairing the server id with its class_name read into
 * name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class CompetitionClassifyBean extends BaseBean {

    @SerializedName("id")
    public String id;

    @SerializedName("class_name")
    public String name;

}
