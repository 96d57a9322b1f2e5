/*
 * Holds the self-pickup code and the customer name for one pickup record.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

/**
 * 自提信息数据包装类
 */
public class PickupInfoDataBean extends BaseBean {
    public String id;// 自提编码

    public String name;// 姓名
}
