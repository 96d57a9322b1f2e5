/*
 * Gson model for one entry of ExtendListBean's item list: a plain id plus class_name read into
 * name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class ExtendBean extends BaseBean {

    public String id;

    @SerializedName("class_name")
    public String name;

}
