/*
 * One print request: the print kind, the copy count, and the content to print.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.PrintBean;

/**
 * 商品打印数据包装类
 */
public class PrintDataBean extends BaseBean {
    @SerializedName("type")
    public int type;// 打印类型，1-外卖，2-堂食，3-商品，4-会员，5-充值

    @SerializedName("times")
    public int times = 1;// 打印次数

    /**
     * The JSON key is "items", but it holds a single object, not a list.
     */
    @SerializedName("items")
    public PrintBean order;// 打印信息
}
