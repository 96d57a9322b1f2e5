/*
 * A parameter bean plus the scanned user ID as a String.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

/**
 * 扫码数据包装类
 */
public class ScanDataBean extends ParameterBean {
    public String number;// 用户ID
}
