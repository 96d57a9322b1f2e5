/*
 * Callback contract for passing an order's sodm status value onward.
 */
package com.pribevia.work.benefitlife.utils;

public interface OrderInterface {
    void getStatus(String sodm);
}
