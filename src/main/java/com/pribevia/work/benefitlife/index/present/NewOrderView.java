/*
 * Callbacks that NewOrderPre uses: getOrderList with the parsed orders on code 200, and onNewToast
 * with a code and message otherwise.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.NewOrder;

import java.util.List;

public interface NewOrderView {
    void onNewToast(String status, String msg);

    void getOrderList(List<NewOrder> newOrders);
}
