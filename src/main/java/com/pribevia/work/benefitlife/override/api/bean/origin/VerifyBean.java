/*
 * Coupon detail mapped from JSON by Gson. Each SerializedName ties a server key to a shorter field
 * name, so a field can be renamed without touching the JSON, but the annotation value must match
 * the key.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public
class VerifyBean
    extends BaseBean {
    @SerializedName("userGainId")
    public String id;    //优惠券Id
    @SerializedName("gainName")
    public String title;    //优惠券名称
    @SerializedName("gainType")
    public int type;    //优惠券类型
    @SerializedName("gainDesc")
    public String describe;    //优惠券描述
    @SerializedName("gainIcon")
    public String image;    //优惠券icon
    /**
     * type, total, state, use and number are ints and keep 0 when their key is absent, while money
     * stays a string.
     */
    @SerializedName("gainNum")
    public int total;    //优惠券总数量
    @SerializedName("gainState")
    public int state;    //状态
    @SerializedName("gainUse")
    public int use;    //使用状态
    @SerializedName("gainStartTime")
    public String start;    //开始时间
    @SerializedName("gainEndTime")
    public String end;    //结束时间
    @SerializedName("cost")
    public int number;    //消耗积分数
    @SerializedName("money")
    public String money;    //优惠金额
    @SerializedName("gainLable")
    public String name;    //类目标签名
    @SerializedName("gainTypeDesc")
    public String flag;    //类目标签描述
}
