/*
 * Fetches one bill order by its id and passes the outcome to a ViewBillOrder. getOrder posts the
 * shared Config.ID and Config.TOKEN plus the order id as a form and logs the parameters. When
 * NetRequest calls back, it parses the reply as a Result of BillOrder and calls exactly one view
 * method, chosen by the reply code.
 */
package com.pribevia.work.benefitlife.crash.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.BillOrder;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @descible 订单账单业务实现类
 */

public class BillOrderPresentImp implements BillOrderPresent {

    /**
     * Receives every outcome of getOrder; set once by the constructor.
     */
    ViewBillOrder viewBillOrder;

    public BillOrderPresentImp(ViewBillOrder viewBillOrder) {
        this.viewBillOrder = viewBillOrder;
    }

    @Override
    public void getOrder(String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        map.put("order_id",order_id);
        // the token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("TAG","bill_order"+logMap.toString());
        NetRequest.postFormRequest(Config.BILLORDERURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<BillOrder> result = Result.fromJson(data, BillOrder.class);
                String code = result.getCode();
                String msg = result.getMsg();
                // The literal is compared first, so a null code falls through to onShow(msg)
                // instead of throwing; code "405" goes to onUserErr("405").
                if ("200".equals(code)){
                    viewBillOrder.showData(result.getData());
                }else if ("404".equals(code)){
                    viewBillOrder.onUserErr(code);
                }else if ("405".equals(code)){
                    viewBillOrder.onUserErr(code);
                }else {
                    viewBillOrder.onShow(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // A transport failure shows a fixed message, and the Throwable is not passed on.
                viewBillOrder.onShow("\u7f51\u7edc\u8fde\u63a5\u6162\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        });
    }
}
