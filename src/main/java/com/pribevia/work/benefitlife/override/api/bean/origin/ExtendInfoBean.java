/*
 * Detail model that combines plain text fields with three lists of CaseInfoBean entries, a nested
 * ParameterBean and a JiaInfoBean read from the zhuanJiaInfo key into info.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class ExtendInfoBean extends BaseBean {

    public String id;
    public String pic;
    public String tip;
    public String title;
    public String content;
    public String orderNum;
    public String shopUseNum;
    public String typeName;
    public String brief;

    /**
     * 案例
     */
    public List<CaseInfoBean> caseInfo;

    /**
     * 功能
     */
    public List<CaseInfoBean> featureList;

    /**
     * 推广
     */
    public List<CaseInfoBean> generalizeFunList;

    public ParameterBean create;

    /**
     * 专家信息
     */
    @SerializedName("zhuanJiaInfo")
    public JiaInfoBean info;

}
