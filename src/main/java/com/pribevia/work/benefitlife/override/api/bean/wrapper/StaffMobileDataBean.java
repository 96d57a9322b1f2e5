/*
 * Holds only the staff name returned after staff phone verification.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

/**
 * 员工手机验证数据包装类
 */
public class StaffMobileDataBean extends BaseBean {
    public String name;// 员工名称
}
