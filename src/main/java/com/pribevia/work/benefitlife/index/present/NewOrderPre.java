/*
 * Requests one page of orders with the Config id and token plus the given filters, and parses the
 * reply as a list of NewOrder. On code 200 the list goes to NewOrderView. Other codes show the
 * server's code and message. Parse errors, view errors and transport failures all show code 500
 * with a network-slow message.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOrderPre implements NewOrderNet {
    NewOrderView newOrderView;

    public NewOrderPre(NewOrderView newOrderView) {
        this.newOrderView = newOrderView;
    }

    @Override
    public void getOrderData(String type, String status, int page, String date, String startTime, String endTime) {
        final Map paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);
        paramsMap.put("type", type);
        paramsMap.put("order_id", status);
        paramsMap.put("page", page);
        paramsMap.put("start_date", date);
        paramsMap.put("end_date", startTime);
        paramsMap.put("date_tag", endTime);
        NetRequest.postFormRequest(Config.ORDERLATURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                try {
                    Result<List<NewOrder>> newOrders = Result.fromJson(result, NewOrder.class);
                    String code = newOrders.getCode();
                    String msg = newOrders.getMsg();
                    if ("200".equals(code)) {
                        newOrderView.getOrderList(newOrders.getData());
                    } else {
                        newOrderView.onNewToast(code, msg);
                    }
                } catch (Throwable e) {
                    // Sends any exception to the same handler as a transport failure, so the user
                    // sees one message for both; the cause is logged afterwards.
                    requestFailure(e);
                    Log.e(e);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // Wrapped so that an exception from onNewToast is only logged, including when this
                // runs from the catch above.
                try {
                    newOrderView.onNewToast("500", "网络连接慢,请稍后重试");
                } catch (Throwable t) {
                    Log.e(t);
                }
            }
        });
    }
}
