/*
 * Each request posts id and token from Config plus its own field, parses the reply as Result of
 * MoneyResult and routes it to ViewMoney by the code string. Codes 404 and 405 go to onUserErr,
 * and a failed request reaches onUserErr with "500". onCrash makes no request: the withdrawal is
 * posted only when confirm is called with the amount.
 */
package com.pribevia.work.benefitlife.money.present;

import com.pribevia.work.benefitlife.bean.MoneyResult;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Withdrawal page requests for ViewMoney: the balance with one page of history (MONEYURL), the
 * confirmation sheet and the withdrawal itself (GOCRASHURL).
 */
public class MoneyPresentImp {

    private ViewMoney viewMoney;

    public MoneyPresentImp(ViewMoney viewMoney) {
        this.viewMoney = viewMoney;
    }

    public void onMoney(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        // One page of history for each call; the caller picks the page number.
        map.put("page", page);
        NetRequest.postFormRequest(Config.MONEYURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<MoneyResult> result = Result.fromJson(data, MoneyResult.class);
                String code = result.getCode();
                // Codes compare as strings; a null or unknown code falls through to noData.
                if ("200".equals(code)) {
                    viewMoney.onData(result.getData());
                } else if ("404".equals(code) || "405".equals(code)) {
                    viewMoney.onUserErr(code);
                } else {
                    viewMoney.noData();
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // A transport failure takes the same path as a session error, marked with "500".
                viewMoney.onUserErr("500");
            }
        });
    }

    /**
     * Opens the confirmation sheet for the amount.
     */
    public void onCrash(String money) {
        viewMoney.showBottom(money);
    }

    public void confirm(final String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("money", money);
        NetRequest.postFormRequest(Config.GOCRASHURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                // Only the code and msg of the reply are read here.
                Result<MoneyResult> result = Result.fromJson(data, MoneyResult.class);
                String code = result.getCode();
                String msg = result.getMsg();
                // 404 and 405 go to onUserErr; every other code, null included, reaches showDialog
                // along with msg.
                if ("404".equals(code) || "405".equals(code)) {
                    viewMoney.onUserErr(code);
                } else {
                    // "200" is success; any other code shows msg as the failure reason.
                    viewMoney.showDialog(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                viewMoney.onUserErr("500");
            }
        });
    }
}
