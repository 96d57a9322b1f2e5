/*
 * Reward-withdrawal page data: an open flag that chooses the status view or the preview, three
 * titles, and the reward amount as text.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

/**
 * 奖励金提现数据包装类
 */
public class RewardDataBean extends BaseBean {
    public int isOpen;// 是否开通：1：开通 -1： 未开通（若开通，则显示开通状态数据，未开通显示开通预览页面）

    public String title;// 标题
    public String subTitle;// 副标题
    public String pageTitle;//  页面标题
    public String money;// 奖励金字段
}
