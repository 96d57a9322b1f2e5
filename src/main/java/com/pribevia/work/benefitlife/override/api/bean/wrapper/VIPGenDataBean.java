/*
 * Member card data on top of the parameter bean: the card ID, name, two count Strings, a usage
 * flag, recommended items, price strings and a text line.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPItemBean;

import java.util.List;

/**
 * 会员商家数据包装类
 */
public class VIPGenDataBean extends ParameterBean {
    @SerializedName("cardId")
    public String id;// 会员卡号

    @SerializedName("cardName")
    public String name;// 会员卡名

    @SerializedName("num")
    public String number;// 会员卡数

    @SerializedName("cardUse")
    public int use;// 会员卡状态标记，为0可用，为1标灰，为2激活

    @SerializedName("cardNum")
    public String available;// 会员卡数

    @SerializedName("recommends")
    public List<VIPItemBean> items;// 会员卡项列表

    /**
     * The key "recommend" gives plain price strings, while "recommends" above gives item objects.
     * The two keys differ by one letter.
     */
    @SerializedName("recommend")
    public List<String> values;// 会员卡价格

    @SerializedName("action")
    public String tips;// 会员卡文案
}
