/*
 * Holds only the list of validity rules in the field ruleData, which is null until it is filled.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TermValidityBean;

import java.util.List;

/**
 * 有效期数据包装类
 */
public class TermValidityDataBean extends BaseBean {
    public List<TermValidityBean> ruleData;
}
