/*
 * Holds one refund record: two amount strings, a reason, returnId and succed_time, read through
 * getters only.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 一条退款记录。
 */
public class Refund {

    /**
     * Money values stay strings, exactly as received.
     */
    private String amount;
    private String s_amount;
    private String reason;
    private String returnId;
    private String succed_time;

    public String getAmount() {
        return amount;
    }

    public String getS_amount() {
        return s_amount;
    }

    public String getReason() {
        return reason;
    }

    public String getReturnId() {
        return returnId;
    }

    public String getSucced_time() {
        return succed_time;
    }
}
