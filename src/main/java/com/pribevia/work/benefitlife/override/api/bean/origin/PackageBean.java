/*
 * Gson model of a package row: the JSON keys num, price, gife and state are read into number,
 * money, give and state.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class PackageBean extends BaseBean {

    @SerializedName("num")
    public String number;
    @SerializedName("price")
    public String money;
    @SerializedName("gife")
    public String give;
    @SerializedName("state")
    public int state;
}
