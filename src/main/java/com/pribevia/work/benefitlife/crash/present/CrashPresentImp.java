/*
 * Drives the withdrawal screen through a ViewCrash. onSelect and onMoney both post to CRASHNEWURL
 * and parse a Result of Crash, but they send different fields and hand the list to different view
 * methods. onCrash sends no request and passes the amount to the view's bottom panel. confirm
 * posts the amount to GOCRASHURL and turns the reply code into a dialog or a login error. Every
 * request reads Config.ID and Config.TOKEN at call time.
 */
package com.pribevia.work.benefitlife.crash.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.Crash;
import com.pribevia.work.benefitlife.bean.MoneyResult;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @descible 提现业务实现类
 */

public class CrashPresentImp implements CrashPresent {

    /**
     * Receives every result from all four methods; set only by the constructor.
     */
    ViewCrash viewCrash;

    public CrashPresentImp(ViewCrash viewCrash) {
        this.viewCrash = viewCrash;
    }

    /**
     * The interface names the parameters (all, month); here the first is sent as "type" and the
     * second as "date".
     */
    @Override
    public void onSelect(String type,String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        map.put("date",date);
        map.put("type",type);
        // the token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("TAG","crash"+logMap.toString());
        NetRequest.postFormRequest(Config.CRASHNEWURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<Crash> result = Result.fromJson(data, Crash.class);
                String code = result.getCode();
                String msg = result.getMsg();
                if ("200".equals(code)){
                    // Success goes to onSelect, while onMoney's success goes to onData, so the
                    // view tells a filtered list from a paged one only by which method is called.
                    viewCrash.onSelect(result.getData());
                }else if ("404".equals(code)){
                    viewCrash.onUserErr(code);
                }else if ("405".equals(code)){
                    viewCrash.onUserErr(code);
                }else {
                    // Other codes, null included, go to noData with the server message, not to an
                    // onShow method as in the bill presenters.
                    viewCrash.noData(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // A transport failure arrives through onUserErr with code "500", the same method
                // used for 404 and 405, so the view must branch on the code.
                viewCrash.onUserErr("500");
            }
        });
    }

    @Override
    public void onMoney(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        map.put("page",page);
        // the token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("TAG","crash"+logMap.toString());
        NetRequest.postFormRequest(Config.CRASHNEWURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<Crash> result = Result.fromJson(data, Crash.class);
                String code = result.getCode();
                String msg = result.getMsg();
                if ("200".equals(code)){
                    viewCrash.onData(result.getData());
                }else if ("404".equals(code)){
                    viewCrash.onUserErr(code);
                }else if ("405".equals(code)){
                    viewCrash.onUserErr(code);
                }else {
                    viewCrash.noData(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                viewCrash.onUserErr("500");
            }
        });
    }

    @Override
    public void onCrash(String money) {
        viewCrash.showBottom(money);
    }

    @Override
    public void confirm(final String crash_money) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        map.put("money",crash_money);
        // the token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("TAG","confirm->"+logMap.toString());
        NetRequest.postFormRequest(Config.GOCRASHURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<MoneyResult> result = Result.fromJson(data, MoneyResult.class);
                String code = result.getCode();
                String msg = result.getMsg();
                // A switch on a String calls hashCode on it, so a null code throws
                // NullPointerException here, where the if chains in the other methods fall
                // through.
                switch (code){
                    case "200":
                        // The dialog gets the amount the caller sent, not the server message:
                        // confirm("100") with code "200" yields showDialog("200", "100").
                        viewCrash.showDialog("200",crash_money);
                        break;
                    case "404":
                    case "405":
                        viewCrash.onUserErr(code);
                        break;
                    // Each code from 409 to 415 opens a dialog with that code and the server's
                    // message.
                    case "409":
                    case "410":
                    case "411":
                    case "412":
                    case "413":
                    case "414":
                    case "415":
                        viewCrash.showDialog(code,msg);
                        break;
                    // Any other code, such as "500" from the server, calls no view method.
                    default:
                        break;
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // Transport failures are reported as code "500" through onUserErr.
                viewCrash.onUserErr("500");
            }
        });
    }

}
