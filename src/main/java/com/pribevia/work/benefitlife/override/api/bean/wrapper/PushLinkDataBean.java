package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

/**
 * 订阅链接数据包装类
 */
public class PushLinkDataBean extends ParameterBean {
}
