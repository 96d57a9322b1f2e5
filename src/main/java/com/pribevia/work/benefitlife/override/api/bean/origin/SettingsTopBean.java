/*
 * Gson model of store and account details: store_id, store_name, userName, isyy and store_address
 * map to camel-case fields, and role, name, mobile and useTips match by name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class SettingsTopBean extends BaseBean {

    @SerializedName("store_id")
    public String storeId;
    @SerializedName("store_name")
    public String storeName;

    @SerializedName("userName")
    public String username;
    /**
     * isYy is a String, so any check against it must compare text, not a boolean or an int.
     */
    @SerializedName("isyy")
    public String isYy;

    public String role;

    public String name;
    public String mobile;
    public String useTips;

    @SerializedName("store_address")
    public String storeAddress;
}
