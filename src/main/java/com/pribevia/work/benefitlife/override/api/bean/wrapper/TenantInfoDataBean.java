package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.TenantInfoBean;

/**
 * 租户余额数据包装类
 */
public class TenantInfoDataBean extends TenantInfoBean {
}
