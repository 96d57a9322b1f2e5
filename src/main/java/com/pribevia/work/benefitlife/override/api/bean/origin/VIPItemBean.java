/*
 * Item with id and name, plus a selected flag and an int type that match JSON by their field
 * names.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class VIPItemBean extends BaseBean {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public boolean selected;
    public int type;

}
