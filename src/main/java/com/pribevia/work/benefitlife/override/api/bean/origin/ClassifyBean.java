/*
 * Maps the JSON keys class_id and class_name onto id and name, on top of ParameterBean.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class ClassifyBean extends ParameterBean {

    @SerializedName(value = "class_id")
    public String id;
    @SerializedName(value = "class_name")
    public String name;
}
