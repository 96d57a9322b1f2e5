/*
 * Membership opening model: a minimum count from minNum, a multiple, a give value read from the
 * gife key, a price string, and the package list read from the package key.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class OpenCardBean extends BaseBean {

    @SerializedName("minNum")
    public int min;

    @SerializedName("multiple")
    public int multiple;

    @SerializedName("gife")
    public String give;

    @SerializedName("price")
    public String price;

    /**
     * 开通会员对应的套餐列表
     */
    @SerializedName("package")
    public List<PackageBean> packages;

}
