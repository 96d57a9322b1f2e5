/*
 * Groups the printer device identifiers to send to with the list of print jobs for an order.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.bean.NewPrintData;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

/**
 * 订单打印数据包装类
 */
public class OrderPrintDataBean extends BaseBean {
    public List<String> devices;// 打印设备

    public List<NewPrintData> items;// 打印列表
}
