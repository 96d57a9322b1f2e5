/*
 * Loads the order date list with the Config id and token and parses the whole reply with Gson into
 * OrderRespBean. A successful bean goes to NewOrderDateView as is. An unsuccessful one becomes a
 * toast with the server code and message. Parse errors and transport failures both show the same
 * code 500 network-slow message.
 */
package com.pribevia.work.benefitlife.index.present;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.benefitlife.override.api.bean.resp.OrderRespBean;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

public class NewOrderDatePre implements NewOrderDateNet {
    NewOrderDateView newOOrderDateView;

    public NewOrderDatePre(NewOrderDateView newOrderDateView) {
        newOOrderDateView = newOrderDateView;
    }

    @Override
    public void getDateData() {
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);

        NetRequest.postFormRequest(Config.DATEURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {

                try {
                    Gson gson = new Gson();
                    // For an empty body Gson returns null, so the isSuccessful call below throws
                    // and control moves to the catch.
                    OrderRespBean orderRespBean = gson.fromJson(result, new TypeToken<OrderRespBean>() {
                    }.getType());
                    if (!orderRespBean.isSuccessful()) {
                        newOOrderDateView.onNewToast(String.valueOf(orderRespBean.code), orderRespBean.msg);
                    } else {
                        newOOrderDateView.getDateList(orderRespBean);
                    }
                } catch (Throwable e) {
                    // Exceptions thrown by getDateList also land here, so a view error is reported
                    // to the user as a slow network.
                    newOOrderDateView.onNewToast("500", "网络连接慢,请稍后重试");
                    Log.e(e);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                newOOrderDateView.onNewToast("500", "网络连接慢,请稍后重试");
            }
        });
    }
}
