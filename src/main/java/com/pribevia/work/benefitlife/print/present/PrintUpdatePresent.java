/*
 * Updates one printer's settings by posting a form to a single update endpoint and reporting back
 * to a ViewPrintUpdate. All four methods follow the same steps: put Config.ID, Config.TOKEN and
 * the given fields into a map, log a copy without the token, post, then parse the reply as
 * PrintSetData. Code "200" passes the parsed list to showPrint. Any other code goes to showToast
 * with the server's code and message, and a network failure shows "500" with a fixed retry
 * message. The methods differ only in which fields they send.
 */
package com.pribevia.work.benefitlife.print.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.PrintSetData;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintUpdatePresent implements PrintUpdateInterface {

    /**
     * The view is kept for the presenter's whole life and receives every callback from every
     * request.
     */
    private ViewPrintUpdate viewPrintUpdate;

    public PrintUpdatePresent(ViewPrintUpdate viewPrintUpdate) {
        this.viewPrintUpdate = viewPrintUpdate;
    }

    /**
     * Sends the connection fields (name, brand, printer_sn and printer_key) along with type, store
     * and pid.
     */
    @Override
    public void onPrintSet(String type, String store_id, String pid, String printer_name, String print_brand, String printer_sn, String printer_key) {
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
        // 日志中不输出token
        Map<String, String> logged = new HashMap<>(u);
        logged.remove("token");
        Log.d("TAG", logged.toString());
        NetRequest.postFormRequest(Config.PRINTUPDATEURL, u, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Here the reply is parsed as PrintSetData, while the list and add presenters use
                // PrintData.
                Result result1 = Result.fromJson(result, PrintSetData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                // Success means only the exact string "200"; a null or any other code takes the
                // toast path.
                if ("200".equals(code)) {
                    viewPrintUpdate.showPrint(result1.getData());
                } else {
                    viewPrintUpdate.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A network failure never reaches the response parsing; the view gets code "500"
                // and a fixed message.
                viewPrintUpdate.showToast("500","网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * Sends the print content fields (the is_print flag, title, remarks and custom_info) and
     * leaves the name and connection fields out of the form.
     */
    @Override
    public void onPrintContent(String type, String store_id, String pid, String is_print, String printer_title, String remarks,String custom_info ) {
        Map<String, String> u = new HashMap<>();
        u.put("id", Config.ID);
        u.put("token", Config.TOKEN);
        u.put("type", type);
        u.put("store_id", store_id);
        u.put("pid", pid);
        u.put("is_print", is_print);
        u.put("printer_title", printer_title);
        u.put("remarks", remarks);
        u.put("custom_info", custom_info);
        // 日志中不输出token
        Map<String, String> logged = new HashMap<>(u);
        logged.remove("token");
        Log.d("TAG", logged.toString());
        NetRequest.postFormRequest(Config.PRINTUPDATEURL, u, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result result1 = Result.fromJson(result, PrintSetData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                if ("200".equals(code)) {
                    viewPrintUpdate.showPrint(result1.getData());
                } else {
                    viewPrintUpdate.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewPrintUpdate.showToast("500","网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * Sends only printer_name besides type, store and pid.
     */
    @Override
    public void onPrintName(String type, String store_id, String pid, String printer_name) {
        Map<String, String> u = new HashMap<>();
        u.put("id", Config.ID);
        u.put("token", Config.TOKEN);
        u.put("type", type);
        u.put("store_id", store_id);
        u.put("pid", pid);
        u.put("printer_name", printer_name);
        // 日志中不输出token
        Map<String, String> logged = new HashMap<>(u);
        logged.remove("token");
        Log.d("TAG", logged.toString());
        NetRequest.postFormRequest(Config.PRINTUPDATEURL, u, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result result1 = Result.fromJson(result, PrintSetData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                if ("200".equals(code)) {
                    viewPrintUpdate.showPrint(result1.getData());
                } else {
                    viewPrintUpdate.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewPrintUpdate.showToast("500","网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * Sends only the is_print flag besides type, store and pid. The reply is handled like the
     * other updates, through showPrint.
     */
    @Override
    public void onPrintSwitch(String type, String store_id, String pid, String is_print) {
        Map<String, String> u = new HashMap<>();
        u.put("id", Config.ID);
        u.put("token", Config.TOKEN);
        u.put("type", type);
        u.put("store_id", store_id);
        u.put("pid", pid);
        u.put("is_print", is_print);
        // 日志中不输出token
        Map<String, String> logged = new HashMap<>(u);
        logged.remove("token");
        Log.d("TAG", logged.toString());
        NetRequest.postFormRequest(Config.PRINTUPDATEURL, u, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result result1 = Result.fromJson(result, PrintSetData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                if ("200".equals(code)) {
                    viewPrintUpdate.showPrint(result1.getData());
                } else {
                    viewPrintUpdate.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewPrintUpdate.showToast("500","网络连接慢,请稍后重试");
            }
        });
    }
}
