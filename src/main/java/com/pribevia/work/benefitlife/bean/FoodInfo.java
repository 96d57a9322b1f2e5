package com.pribevia.work.benefitlife.bean;

/**
 * 商品信息。
 */
public class FoodInfo {
}
