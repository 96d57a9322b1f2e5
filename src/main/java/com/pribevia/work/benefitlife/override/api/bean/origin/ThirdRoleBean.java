/*
 * Gson model where eleRoles arrives as a list of lists of ThirdItemBean, each inner list one
 * group, with startPrice read into price.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class ThirdRoleBean extends BaseBean {

    @SerializedName("eleRoles")
    public List<List<ThirdItemBean>> items;
    @SerializedName("startPrice")
    public String price;
}
