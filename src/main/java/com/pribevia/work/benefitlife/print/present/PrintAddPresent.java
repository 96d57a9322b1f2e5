/*
 * Sends the fields for a new printer to the add endpoint as a form post and reports the result to
 * a ViewPrintAdd. The form carries Config.ID and Config.TOKEN plus every argument of onAdd under
 * its own key. A response code of "200" passes the parsed PrintData list to showInfo. Any other
 * code goes to showToast with the server's code and message, and a network failure shows code
 * "500" with a fixed retry message.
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

public class PrintAddPresent implements PrintAddInterface {

    ViewPrintAdd viewPrintAdd;

    public PrintAddPresent(ViewPrintAdd viewPrintAdd) {
        this.viewPrintAdd = viewPrintAdd;
    }

    @Override
    public void onAdd(String type,String store_id, String pid, String printer_name, String print_brand, String printer_sn, String printer_key,String is_print, String printer_title,String remarks,String custom_info) {
        Map<String, String> u = new HashMap<>();
        u.put("id", Config.ID);
        u.put("token", Config.TOKEN);
        u.put("type", type);
        u.put("store_id", store_id);
        u.put("pid", pid);
        u.put("printer_name", printer_name);
        u.put("print_brand", print_brand);
        u.put("printer_sn", printer_sn);
        u.put("printer_key", printer_key);
        u.put("is_print", is_print);
        u.put("printer_title", printer_title);
        u.put("remarks", remarks);
        u.put("custom_info", custom_info);
        // 日志中不输出token
        Map<String, String> logged = new HashMap<>(u);
        logged.remove("token");
        Log.d("TAG", logged.toString());
        NetRequest.postFormRequest(Config.PRINTADDURL, u, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result result1 = Result.fromJson(result, PrintData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                // The code is compared as a string, so a null code takes the toast branch.
                if ("200".equals(code)) {
                    viewPrintAdd.showInfo(result1.getData());
                } else {
                    viewPrintAdd.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewPrintAdd.showToast("500","网络连接慢,请稍后重试");
            }
        });
    }
}
