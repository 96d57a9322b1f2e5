/*
 * Name and value pair read from col01 and col02, plus ending and type fields matched by their own
 * names.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class ThirdItemBean extends ParameterBean {

    @SerializedName("col01")
    public String name;
    @SerializedName("col02")
    public String value;

    public boolean ending;
    public int type;
}
