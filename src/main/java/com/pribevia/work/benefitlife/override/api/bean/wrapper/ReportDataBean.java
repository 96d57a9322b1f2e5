package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

/**
 * 预约说明数据包装类
 */
public class ReportDataBean extends ParameterBean {
}
