/*
 * Holds a list of message items and three long timing values that control prompt display and
 * polling. It has no behavior of its own.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MessageBean;

import java.util.List;

/**
 * 消息数据包装类
 */
public class MessageDataBean extends BaseBean {
    public List<MessageBean> info;// 消息列表

    public long polling;// 提示间隔时间，0-关闭动画
    public long duration;// 动画时长
    public long interval;// 轮询时长
}
