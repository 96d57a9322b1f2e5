/*
 * Serves the order screen with the Config id and token. getStore loads a store list, and
 * getOrderInfo loads orders, sources or locations depending on type. Results go to one ViewOrder:
 * lists through setStore, setOrder, setSource or setLoc, codes 404 and 405 through onUserErr, and
 * other codes as a toast. Parse exceptions are not caught and propagate out of the callbacks.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Source;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresentImp implements OrderPresent {

    ViewOrder viewOrder;

    public OrderPresentImp(ViewOrder viewOrder) {
        this.viewOrder = viewOrder;
    }

    @Override
    public void getStore() {
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);
        // The fixed type 2 asks the worker endpoint for stores. Only code 200 reaches the view;
        // other codes and transport failures produce no callback.
        paramsMap.put("type", "2");
        NetRequest.postFormRequest(Config.WORKERURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<List<Store>> store = Result.fromJson(result, Store.class);
                String code = store.getCode();
                if ("200".equals(code)) {
                    viewOrder.setStore(store.getData());
                }
            }

            @Override
            public void requestFailure(Throwable error) {
            }
        });
    }

    @Override
    public void getOrderInfo(String state, final String type, int page, String member_key, String order_id, String store_id, List<String> zhuohao, List<String> time, String date) {
        // A raw Map lets page go in as an Integer, and zhuohao and time go in as lists.
        final Map paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);
        paramsMap.put("type", type);
        paramsMap.put("status", state);
        paramsMap.put("page", page);
        paramsMap.put("source", member_key);
        paramsMap.put("order_id", order_id);
        paramsMap.put("store_id", store_id);
        paramsMap.put("zhuohao", zhuohao);
        paramsMap.put("time", time);
        paramsMap.put("member_key", date);
        NetRequest.postFormRequest(Config.ORDERURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Type 1 replies are Order lists. For example, type 1 with code 405 calls
                // onUserErr("405"), while code 300 shows the server message.
                if ("1".equals(type)) {
                    Result<List<Order>> friendOrder = Result.fromJson(result, Order.class);
                    String code = friendOrder.getCode();
                    String msg = friendOrder.getMsg();
                    if ("200".equals(code)) {
                        viewOrder.setOrder(friendOrder.getData());
                    } else if ("404".equals(code)) {
                        viewOrder.onUserErr(code);
                    } else if ("405".equals(code)) {
                        viewOrder.onUserErr(code);
                    } else {
                        viewOrder.onOrderToast(msg);
                    }
                }
                // Types 3 and 4 share the Source shape and differ only in the setter they call.
                // Any other type, such as 2, parses nothing and gives the view no callback.
                if ("3".equals(type) || "4".equals(type)) {
                    Result<List<Source>> source = Result.fromJson(result, Source.class);
                    String code = source.getCode();
                    String msg = source.getMsg();
                    if ("200".equals(code)) {
                        if ("3".equals(type)) {
                            viewOrder.setSource(source.getData());
                        } else if ("4".equals(type)) {
                            viewOrder.setLoc(source.getData());
                        }
                    } else if ("404".equals(code)) {
                        viewOrder.onUserErr(code);
                    } else if ("405".equals(code)) {
                        viewOrder.onUserErr(code);
                    } else {
                        viewOrder.onOrderToast(msg);
                    }
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A transport failure uses the toast path with a network-slow message, not
                // onUserErr.
                viewOrder.onOrderToast("网络连接慢,请稍后重试");
            }
        });
    }
}
