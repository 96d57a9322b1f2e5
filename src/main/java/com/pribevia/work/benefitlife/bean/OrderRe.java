package com.pribevia.work.benefitlife.bean;

/**
 * 退款订单。
 */
public class OrderRe {
}
