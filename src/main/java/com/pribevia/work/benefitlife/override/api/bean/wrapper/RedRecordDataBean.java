/*
 * Holds only the list of claim history entries, kept in the field named historys.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.RedRecordBean;

import java.util.List;

/**
 * 认领记录数据包装类
 */
public class RedRecordDataBean extends BaseBean {
    public List<RedRecordBean> historys;// 记录
}
