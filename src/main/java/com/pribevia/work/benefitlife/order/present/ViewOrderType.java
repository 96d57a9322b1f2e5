package com.pribevia.work.benefitlife.order.present;

import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.OrderRe;

import java.util.List;

/**
 * Callbacks of OrderListPreImp for the order tabs.
 */
public interface ViewOrderType {
    /**
     * One page of orders (list request, type "1").
     */
    void showStatusData(List<Order> list);

    /**
     * One page of refund orders.
     */
    void showRefundData(List<OrderRe> list);

    /**
     * An action on one order (any type other than "1") succeeded.
     */
    void regNoPay();

    /**
     * Server message of a failed request, or the network failure text.
     */
    void onError(String msg);

    /**
     * "404" session expired, "405" logged in elsewhere.
     */
    void onUserErr(String code);
}
