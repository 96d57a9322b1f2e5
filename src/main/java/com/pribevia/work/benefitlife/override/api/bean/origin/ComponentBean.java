/*
 * Gson model holding a pkg and cls string pair, read from JSON keys of the same names.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class ComponentBean extends BaseBean {

    @SerializedName("pkg")
    public String pkg;

    @SerializedName("cls")
    public String cls;

}
