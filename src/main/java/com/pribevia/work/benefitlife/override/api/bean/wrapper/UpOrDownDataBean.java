package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

/**
 * 营业状态数据包装类
 */
public class UpOrDownDataBean extends BaseBean {
    // status表示此身份下的营业状态 1，营业 0，暂停
    public String stateTitle;
    // 状态0：休息 1：营业 2：营业中 3：准备营业
    public int status;
    /**
     * state is a separate int from status; both are 0 when absent.
     */
    public int state;
}
