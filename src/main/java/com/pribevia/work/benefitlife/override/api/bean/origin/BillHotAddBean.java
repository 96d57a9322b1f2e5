/*
 * One added line item, with all values kept as strings. SerializedName maps the JSON keys num,
 * name and remarks onto number, product and mark.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class BillHotAddBean extends BaseBean {

    @SerializedName(value = "num")
    public String number;
    @SerializedName(value = "name")
    public String product;
    public String unit;
    public String price;
    @SerializedName(value = "remarks")
    public String mark;//备注

    /**
     * Transient, so Gson neither writes nor reads these two fields and Java serialization skips
     * them. BaseBean's toString still prints them, because it does not check for transient.
     */
    public transient List<ParamInfoBean> beans;
    public transient boolean showing;

    public BillHotAddBean() {
    }

    public BillHotAddBean(List<ParamInfoBean> beans) {
        this();
        this.beans = beans;
    }
}
