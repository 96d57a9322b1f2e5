package com.pribevia.work.benefitlife.bean;

/**
 * 日期筛选项：key 上传，val 显示。
 */
public class DateOrdBean {

    public String key;
    public String val;
}
