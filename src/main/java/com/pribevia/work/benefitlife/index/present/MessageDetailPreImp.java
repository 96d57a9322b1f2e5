/*
 * Requests message details for one order using the Config id and token. The reply is parsed into a
 * list of MessageDetail and handed to a ViewMessageDetail. Non-200 codes and transport failures
 * both reach the view through onUserErr.
 */
package com.pribevia.work.benefitlife.index.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.MessageDetail;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDetailPreImp implements MessageDetailPresent {

    ViewMessageDetail viewMessageDetail;

    public MessageDetailPreImp(ViewMessageDetail viewMessageDetail) {
        this.viewMessageDetail = viewMessageDetail;
    }

    @Override
    public void setMessageDetail(String orderId, String sodm) {
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);
        paramsMap.put("order_id", orderId);
        paramsMap.put("sodm", sodm);
        // Logs only the two request-specific values at debug level; the id and token are left out.
        Log.d("TAG", "order_id=" + orderId + ", sodm=" + sodm);
        NetRequest.postFormRequest(Config.MESSAGEDETAILURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Exceptions from Result.fromJson are not caught here and propagate out of
                // requestSuccess.
                Result<List<MessageDetail>> detail = Result.fromJson(result, MessageDetail.class);
                String code = detail.getCode();
                // 200 delivers data; 404, 405 and any other code go to onUserErr.
                if ("200".equals(code)) {
                    viewMessageDetail.onMessageDetail(detail.getData());

                } else {
                    viewMessageDetail.onUserErr(code);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A transport failure passes an empty code instead of a server code such as 404.
                viewMessageDetail.onUserErr("");
            }
        });
    }
}
