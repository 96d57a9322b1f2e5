package com.pribevia.work.benefitlife.bean;

/**
 * 地区。
 */
public class Area {
}
