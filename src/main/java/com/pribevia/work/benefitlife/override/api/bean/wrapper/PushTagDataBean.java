/*
 * Holds the push labels and account aliases as two separate string lists, which stay null when not
 * set.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

/**
 * 推送标签数据包装类
 */
public class PushTagDataBean extends BaseBean {
    public List<String> labels;// 标签
    public List<String> aliases;// 账号
}
