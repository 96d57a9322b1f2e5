/*
 * Groups the refund records of a scanned order with the order itself as a Scan and its Member. Any
 * of the three is null when the data lacks it.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 扫码退款查询结果：退款记录、订单、会员。
 */
public class RefundInfo {

    private List<Refund> returns;
    private Scan dingdan;
    private Member member;

    public List<Refund> getReturns() {
        return returns;
    }

    public Scan getDingdan() {
        return dingdan;
    }

    public Member getMember() {
        return member;
    }
}
