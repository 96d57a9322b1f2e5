/*
 * Paid-reduction data: the total reduced amount, a tip, the entry list, page and popup titles, and
 * the popup amount. All amounts are held as Strings.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.SendMoneyBean;

import java.util.List;

/**
 * 付费减免数据包装类
 */
public class SendMoneyDataBean extends BaseBean {
    public String freeMoney;// 总减免金额
    public String tips;// 提示
    public List<SendMoneyBean> list;// 列表数据
    public String title;// 付费减免标题
    public String pageTitle;// 活动列表页标题
    public String startTitle;// 邀请后弹窗标题
    public String startSendMoney;// 邀请后弹窗金额
    public String sendId;//（1刷码 2查询）
}
