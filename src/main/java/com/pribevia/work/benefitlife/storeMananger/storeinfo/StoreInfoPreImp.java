/*
 * Sends store detail requests and turns each reply into a ViewStoreInfo callback. initData and
 * levelData build an id, token and type form, with sid only in initData, and share load, which
 * parses the reply as a Store result. changeStore builds the full edit form itself. Both paths
 * branch on the reply code the same way: "200" succeeds, "404" or "405" go to onUserErr, and any
 * other code shows the server message.
 */
package com.pribevia.work.benefitlife.storeMananger.storeinfo;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Store detail requests on Config.STOREINFOURL. type "4" loads the store sid, "8" loads the
 * account's own store, "2" adds a store and "3" saves the store sid.
 */
public class StoreInfoPreImp {

    /**
     * Receives every callback; it is set once in the constructor.
     */
    private ViewStoreInfo viewStoreInfo;

    public StoreInfoPreImp(ViewStoreInfo viewStoreInfo) {
        this.viewStoreInfo = viewStoreInfo;
    }

    /**
     * Loads the details of the store sid.
     */
    public void initData(String type, String sid) {
        Map<String, Object> param = new HashMap<>();
        // Config.ID and Config.TOKEN are read when the request is built, so they must already be
        // filled in by login.
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        param.put("type", type);
        param.put("sid", sid);
        load(param);
    }

    /**
     * Loads the details of the store the logged-in account belongs to.
     */
    public void levelData(String type) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        param.put("type", type);
        // Same form as initData minus sid, so both requests share load and its reply handling.
        load(param);
    }

    private void load(Map<String, Object> param) {
        NetRequest.postFormRequest(Config.STOREINFOURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Store> storeResult = Result.fromJson(result, Store.class);
                String code = storeResult.getCode();
                String msg = storeResult.getMsg();
                // The code is compared as a string with the literal first, so a reply with no code
                // falls to the last branch and shows its message.
                if ("200".equals(code)) {
                    viewStoreInfo.getInitData(storeResult.getData());
                } else if ("404".equals(code) || "405".equals(code)) {
                    viewStoreInfo.onUserErr(code);
                } else {
                    viewStoreInfo.onToastStore(msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // Unlike changeStore, a failed load calls error() with no text and leaves the
                // message to the view.
                viewStoreInfo.error();
            }
        });
    }

    /**
     * Adds (type "2") or saves (type "3") a store.
     *
     * @param hours   [open, close]
     * @param week    day codes "1" to "7", "8" for every day
     * @param area    [province, city, county] codes
     * @param level   "1" shown, "0" hidden
     */
    public void changeStore(String type, String sid, String name, String classId, String phone, List<String> hours,
                            List<String> week, String address, List<String> area, String note, String level) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        param.put("type", type);
        param.put("sid", sid);
        param.put("name", name);
        param.put("class_id", classId);
        param.put("tel", phone);
        // hours, week and area go in as List values; how they are encoded into the form is up to
        // NetRequest.
        param.put("shop_hours", hours);
        param.put("shop_date", week);
        param.put("address", address);
        param.put("area_code", area);
        param.put("service_des", note);
        param.put("is_show", level);
        NetRequest.postFormRequest(Config.STOREINFOURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Store> storeResult = Result.fromJson(result, Store.class);
                String code = storeResult.getCode();
                String msg = storeResult.getMsg();
                if ("200".equals(code)) {
                    // On "200" the reply data is not read; change() only signals success.
                    viewStoreInfo.change();
                } else if ("404".equals(code) || "405".equals(code)) {
                    viewStoreInfo.onUserErr(code);
                } else {
                    viewStoreInfo.onToastStore(msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewStoreInfo.onToastStore("网络连接慢,请稍后重试");
            }
        });
    }
}
