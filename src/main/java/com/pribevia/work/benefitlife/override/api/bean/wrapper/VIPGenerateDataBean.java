/*
 * Member card generation data: the total card count from "cardNum", the ID from "cardId", and one
 * nested active record. Each field stays null when its key is missing.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPGenerateBean;

/**
 * 会员数据包装类
 */
public class VIPGenerateDataBean extends BaseBean {
    @SerializedName("cardNum")
    public String number;// 总卡数

    @SerializedName("cardId")
    public String id;// 活动刷码

    @SerializedName("active")
    public VIPGenerateBean active;
}
