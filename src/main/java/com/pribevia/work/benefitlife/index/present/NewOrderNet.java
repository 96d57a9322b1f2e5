/*
 * Declares the order-list request that NewOrderPre implements, with type, status, page and date
 * filters.
 */
package com.pribevia.work.benefitlife.index.present;

public interface NewOrderNet {
    void getOrderData(String type, String status, int page, String date, String mStartTime, String mEndTime);
}
