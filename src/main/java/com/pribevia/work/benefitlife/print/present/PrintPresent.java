/*
 * Loads the printer list by posting the store id and print settings, with Config.ID and
 * Config.TOKEN, to the list endpoint, then hands the result to a ViewPrint. Code "200" gives the
 * parsed PrintData list to showInfo. Any other code, or a network failure, goes to toastInfo.
 */
package com.pribevia.work.benefitlife.print.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.PrintData;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintPresent implements PrintInterface {
    ViewPrint viewPrint;

    public PrintPresent(ViewPrint viewPrint) {
        this.viewPrint = viewPrint;
    }

    @Override
    public void getData(String type, String store_id, String print_mode, String order_mode, String print_count) {
        Map<String, String> u = new HashMap<>();
        u.put("id", Config.ID);
        u.put("token", Config.TOKEN);
        u.put("type", type);
        u.put("store_id", store_id);
        u.put("print_mode", print_mode);
        u.put("order_mode", order_mode);
        u.put("print_count", print_count);
        // 日志中不输出token
        Map<String, String> logged = new HashMap<>(u);
        logged.remove("token");
        Log.d("TAG", logged.toString());
        NetRequest.postFormRequest(Config.PRINTURL, u, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result result1 = Result.fromJson(result, PrintData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                if ("200".equals(code)) {
                    viewPrint.showInfo(result1.getData());
                } else {
                    viewPrint.toastInfo(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // Unlike the add and update presenters, a network failure here passes an empty
                // code instead of "500".
                viewPrint.toastInfo("", "网络连接慢,请稍后重试");
            }
        });
    }
}
