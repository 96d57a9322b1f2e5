package com.pribevia.work.benefitlife.bean;

/**
 * 营销活动。
 */
public class Market {
}
