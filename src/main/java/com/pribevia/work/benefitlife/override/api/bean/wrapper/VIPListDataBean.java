/*
 * Member card list data: a tip line and the card list, read from the JSON keys "tips" and "cards".
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPListBean;

import java.util.List;

/**
 * 会员卡列表数据包装类
 */
public class VIPListDataBean extends BaseBean {
    @SerializedName("tips")
    public String tips;// 提示语句

    @SerializedName("cards")
    public List<VIPListBean> items;// 列表数据
}
