/*
 * Self-pickup order screen data: label and content pairs, the order ID and state text, the product
 * list, and a confirm button with its status and note. Label fields hold default text, which is
 * replaced when the JSON carries that key.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ProductOrderBean;

import java.util.List;

/**
 * 商品订单数据包装类
 */
public class ProductOrderDataBean extends BaseBean {
    @SerializedName("info")
    public String info = "自提信息：";// 自提码标题

    /**
     * The number suffix marks the content for a label: info1 goes with info, and time1 with time.
     */
    @SerializedName("ziti_info")
    public String info1;// 自提码内容

    @SerializedName("time")
    public String time = "自提时间：";// 自提时间标题

    @SerializedName("closing_date")
    public String time1;// 自提时间内容

    @SerializedName("order_id")
    public String order;// 订单内容

    @SerializedName("state_txt")
    public String state;// 状态内容

    @SerializedName("title")
    public String title = "订单商品";// 商品标题

    @SerializedName("pro_info")
    public List<ProductOrderBean> items;// 商品列表

    @SerializedName("submit")
    public String submit = "自提核销";// 提交按钮标题

    @SerializedName("is_hx")
    public int status;// 提交按钮状态

    @SerializedName("note")
    public String note = "商品核销成功后不可修改";// 提交按钮说明
}
