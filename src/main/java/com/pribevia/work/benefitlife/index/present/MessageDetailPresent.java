/*
 * Declares loading message details by order id and sodm; MessageDetailPreImp implements it.
 */
package com.pribevia.work.benefitlife.index.present;

/**
 * 消息详情
 */
public interface MessageDetailPresent {
    void setMessageDetail(String orderId, String sodm);
}
