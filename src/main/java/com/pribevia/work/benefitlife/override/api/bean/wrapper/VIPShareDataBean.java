/*
 * Holds only the share object for a member card, read from the JSON key "share".
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPShareBean;

/**
 * 会员卡分享数据包装类
 */
public class VIPShareDataBean extends BaseBean {
    @SerializedName("share")
    public VIPShareBean share;
}
