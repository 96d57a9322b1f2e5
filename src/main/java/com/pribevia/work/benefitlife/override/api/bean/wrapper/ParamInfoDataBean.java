package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.ParamInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

import java.util.List;

/**
 * 到店预约数据包装类
 */
public class ParamInfoDataBean extends ParameterBean {
    // 人数类别
    public List<ParamInfoBean> peoType;
    // 预约人数
    public List<ParamInfoBean> booking;
}
