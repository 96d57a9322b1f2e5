/*
 * Callbacks that MessageDetailPreImp uses: the detail list on code 200, and onUserErr otherwise
 * with the code or an empty one.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.MessageDetail;

import java.util.List;

/**
 * 消息详情接口回调
 */
public interface ViewMessageDetail {
    void onMessageDetail(List<MessageDetail> userr);

    void onUserErr(String s);
}
