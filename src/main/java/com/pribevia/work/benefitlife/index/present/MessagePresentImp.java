/*
 * Fetches one page of messages with the Config id and token and parses the reply as a list of
 * Message. On code 200 the list goes to a ViewMessage. Any other code, and any transport failure,
 * goes to onUserErr instead.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.Message;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagePresentImp implements MessagePresent {

    ViewMessage viewMessage;

    public MessagePresentImp(ViewMessage viewMessage) {
        this.viewMessage = viewMessage;
    }

    @Override
    public void setMessage(int page) {
        // A raw Map lets page go in as an Integer alongside the string values.
        final Map paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);
        paramsMap.put("page", page);
        NetRequest.postFormRequest(Config.MESSAGEURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {

                Result<List<Message>> messages = Result.fromJson(result, Message.class);
                String code = messages.getCode();
                // 200 delivers data; 404, 405 and other codes go to onUserErr. Parse errors leave
                // this callback.
                if ("200".equals(code)) {
                    viewMessage.setMessage(messages.getData());

                } else {
                    viewMessage.onUserErr(code);
                }
            }

            @Override
            public void requestFailure(Throwable error) {

                // A transport failure reports an empty code rather than a server code.
                viewMessage.onUserErr("");
            }
        });
    }
}
