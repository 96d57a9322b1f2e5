/*
 * Callbacks for message-list results: MessagePresentImp passes the list to setMessage, or a code
 * to onUserErr.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.Message;

import java.util.List;

/**
 * 消息接口回调
 */
public interface ViewMessage {
    void setMessage(List<Message> messages);

    void onUserErr(String s);

    void onNoData();
}
