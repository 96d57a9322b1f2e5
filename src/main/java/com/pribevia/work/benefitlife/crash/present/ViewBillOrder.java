/*
 * Callbacks BillOrderPresentImp uses to deliver an order, a server message or an error code.
 */
package com.pribevia.work.benefitlife.crash.present;

import com.pribevia.work.benefitlife.bean.BillOrder;

import java.util.List;

public interface ViewBillOrder {
    void showData(List<BillOrder> billOrders);
    void onShow(String msg);
    void onUserErr(String code);
}
