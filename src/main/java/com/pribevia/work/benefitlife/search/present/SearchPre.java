/*
 * Presenter that posts an order query with the stored id and token and reports the outcome to a
 * SearchView. The callback parses the JSON reply into a Result of orders. A 200 code either asks
 * the view to refresh or hands it the order list, depending on the type sent. Any other code, or a
 * network failure, becomes a toastInfo call.
 */
package com.pribevia.work.benefitlife.search.present;

import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPre implements SearchCom{
    SearchView searchView;

    public SearchPre(SearchView reBackView) {
        this.searchView = reBackView;
    }

    @Override
    public void searchOrder(final String type, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("order_id", orderId);
        NetRequest.postFormRequest(Config.ORDERURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Order> objectResult = Result.fromJson(result, Order.class);
                String code = objectResult.getCode();
                String msg = objectResult.getMsg();
                if ("200".equals(code)) {
                    // For type 2, 5 or 6 the returned orders are not shown; the view is only told
                    // to reshow.
                    if ("2".equals(type) || "5".equals(type) || "6".equals(type)) {
                        searchView.onReShow();
                    } else {
                        searchView.showStatusData(objectResult.getData());
                    }
                } else {
                    searchView.toastInfo(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                searchView.toastInfo("500", "网络连接慢,请稍后重试");
            }
        });
    }
}
