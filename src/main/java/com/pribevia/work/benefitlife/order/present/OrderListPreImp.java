package com.pribevia.work.benefitlife.order.present;

import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.OrderRe;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order tab requests on Config.ORDERURL. status picks the tab ("1" to pay, "2" not used, "3"
 * finished, "4" lapsed, "6" in progress). type "1" loads a page of the tab; any other type is an
 * action on the order oid ("2" on a to-pay order takes it off that tab, "5" dispatch, "6"
 * delivered) whose success is reported through regNoPay.
 */
public class OrderListPreImp {

    private ViewOrderType viewOrderType;

    public OrderListPreImp(ViewOrderType viewOrderType) {
        this.viewOrderType = viewOrderType;
    }

    /**
     * @param source order source filter, oid order id, sid store id, loc table, time [start, end]
     *               or empty, user the member filter
     */
    public void statusData(String status, final String type, int page, String source, String oid, String sid, String loc, List<String> time, String user) {
        // Raw map: page is an Integer and time a list.
        final Map paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);
        paramsMap.put("type", type);
        paramsMap.put("status", status);
        paramsMap.put("page", page);
        paramsMap.put("source", source);
        paramsMap.put("order_id", oid);
        paramsMap.put("store_id", sid);
        paramsMap.put("zhuohao", loc);
        paramsMap.put("time", time);
        paramsMap.put("member_key", user);
        NetRequest.postFormRequest(Config.ORDERURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<List<Order>> orders = Result.fromJson(result, Order.class);
                String code = orders.getCode();
                String msg = orders.getMsg();
                if ("200".equals(code)) {
                    if ("1".equals(type)) {
                        List<Order> list = orders.getData();
                        viewOrderType.showStatusData(list);
                    } else {
                        viewOrderType.regNoPay();
                    }
                } else if ("404".equals(code) || "405".equals(code)) {
                    viewOrderType.onUserErr(code);
                } else {
                    viewOrderType.onError(msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewOrderType.onError("网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * Loads a page of refund orders of the tab status; phone is the member filter.
     */
    public void refundData(String status, int page, String source, String oid, String sid, String loc, List<String> time, String phone) {
        final Map paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);
        paramsMap.put("type", "1");
        paramsMap.put("status", status);
        paramsMap.put("page", page);
        paramsMap.put("source", source);
        paramsMap.put("order_id", oid);
        paramsMap.put("store_id", sid);
        paramsMap.put("zhuohao", loc);
        paramsMap.put("time", time);
        paramsMap.put("member_key", phone);
        NetRequest.postFormRequest(Config.ORDERURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<List<OrderRe>> refunds = Result.fromJson(result, OrderRe.class);
                String code = refunds.getCode();
                String msg = refunds.getMsg();
                if ("200".equals(code)) {
                    List<OrderRe> list = refunds.getData();
                    viewOrderType.showRefundData(list);
                } else if ("404".equals(code) || "405".equals(code)) {
                    viewOrderType.onUserErr(code);
                } else {
                    viewOrderType.onError(msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewOrderType.onError("网络连接慢,请稍后重试");
            }
        });
    }
}
