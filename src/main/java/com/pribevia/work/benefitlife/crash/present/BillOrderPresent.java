/*
 * Declares the one request a bill-order presenter offers: fetching one order.
 */
package com.pribevia.work.benefitlife.crash.present;

public interface BillOrderPresent {
    void getOrder(String order_id);
}
