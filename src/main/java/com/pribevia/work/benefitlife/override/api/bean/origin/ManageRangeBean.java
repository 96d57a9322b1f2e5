/*
 * Range entry read from manage_id, manage_name and manage_code, whose text form is its name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

public class ManageRangeBean extends BaseBean {

    @SerializedName("manage_id")
    public String id;

    @SerializedName("manage_name")
    public String name;

    @SerializedName("manage_code")
    public String code;

    @Override
    public String toString() {
        // Passes name through StringHandler.defVal, so what a null name shows depends on that
        // helper.
        return StringHandler.defVal(name);
    }

}
