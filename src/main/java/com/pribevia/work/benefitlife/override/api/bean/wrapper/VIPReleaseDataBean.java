/*
 * Gift-card data: the card given away, from the key "card", and the list of gifted contents, from
 * the key "gain", stored in items.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPCardBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPReleaseBeanN;

import java.util.List;

/**
 * 会员卡赠送数据包装类
 */
public class VIPReleaseDataBean extends BaseBean {
    @SerializedName("card")
    public VIPCardBean card;// 赠送卡

    @SerializedName("gain")
    public List<VIPReleaseBeanN> items;// 赠送内容
}
