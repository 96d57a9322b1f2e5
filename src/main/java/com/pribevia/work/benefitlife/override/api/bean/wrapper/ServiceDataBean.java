/*
 * Holds the list of service items offered for adding. It is the only field and stays null until
 * set.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ServiceBean;

import java.util.List;

/**
 * 添加服务数据包装类
 */
public class ServiceDataBean extends BaseBean {
    public List<ServiceBean> items;// 服务项列表
}
