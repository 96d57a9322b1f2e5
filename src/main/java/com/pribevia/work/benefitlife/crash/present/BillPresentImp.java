/*
 * Loads one page of bills for a date and reports it to a ViewBill. getData posts the shared id and
 * token with the date and page number and logs the parameters. The reply is parsed as a Result of
 * Bill, and its code selects the data, login-error or message path on the view.
 */
package com.pribevia.work.benefitlife.crash.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.Bill;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @descible 账单业务实现类
 */

public class BillPresentImp implements BillPresent {

    /**
     * Target for every outcome; assigned only in the constructor.
     */
    ViewBill viewBill;

    public BillPresentImp(ViewBill viewBill) {
        this.viewBill = viewBill;
    }

    @Override
    public void getData(String date,int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        map.put("date",date);
        map.put("page",page);
        // the token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("TAG","bill"+logMap.toString());
        NetRequest.postFormRequest(Config.BILLURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<Bill> result = Result.fromJson(data,Bill.class);
                String code = result.getCode();
                String msg = result.getMsg();
                // For example getData(date, 2) with reply code "200" passes page two's list to
                // showData; a "404" or "405" goes to onUserErr with that code; any other code,
                // null included, shows the server message.
                if ("200".equals(code)){
                    viewBill.showData(result.getData());
                }else if ("404".equals(code)){
                    viewBill.onUserErr(code);
                }else if ("405".equals(code)){
                    viewBill.onUserErr(code);
                }else {
                    viewBill.onShow(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // Failures show a fixed message and drop the cause.
                viewBill.onShow("\u7f51\u7edc\u8fde\u63a5\u6162\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        });
    }
}
