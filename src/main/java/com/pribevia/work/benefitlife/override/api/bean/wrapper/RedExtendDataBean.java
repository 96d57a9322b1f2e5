/*
 * Holds only a list of red-packet hotspot entries in the field redbags, which is null until it is
 * filled.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.RedExtendBean;

import java.util.List;

/**
 * 红包热点数据包装类
 */
public class RedExtendDataBean extends BaseBean {
    public List<RedExtendBean> redbags;// 热点
}
