/*
 * A parameter bean extended with a tax rate kept as a String.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

/**
 * 税率数据包装类
 */
public class RateDataBean extends ParameterBean {
    public String rate;// 税率
}
