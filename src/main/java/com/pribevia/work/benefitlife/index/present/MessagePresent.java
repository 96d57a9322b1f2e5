/*
 * Declares a request for one page of messages; MessagePresentImp implements it.
 */
package com.pribevia.work.benefitlife.index.present;

/**
 * 消息模块处理接口
 */
public interface MessagePresent {

    void setMessage(int page);
}
