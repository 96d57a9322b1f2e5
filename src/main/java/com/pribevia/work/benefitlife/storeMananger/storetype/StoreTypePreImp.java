/*
 * Requests the store category tree and passes the outcome to ViewStoreType. The form carries the
 * session id and token from Config, the type and both class filters. A "200" reply hands the
 * parsed StoreType list to onShow, "404" or "405" go to onUserErr, and any other code or a network
 * failure reaches onToastStore.
 */
package com.pribevia.work.benefitlife.storeMananger.storetype;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.StoreType;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the store categories (big classes with their small classes) from the store info endpoint.
 */
public class StoreTypePreImp {

    private ViewStoreType viewStoreType;

    public StoreTypePreImp(ViewStoreType viewStoreType) {
        this.viewStoreType = viewStoreType;
    }

    /**
     * @param type     "1" asks for the category list
     * @param bigClass big class filter, "" for all
     * @param smaClass small class filter, "" for all
     */
    public void getData(String type, String bigClass, String smaClass) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        param.put("type", type);
        // Both filter keys are sent even when empty, so the server always receives them.
        param.put("bigclass", bigClass);
        param.put("smaclass", smaClass);
        NetRequest.postFormRequest(Config.STOREINFOURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<StoreType> typeResult = Result.fromJson(result, StoreType.class);
                String code = typeResult.getCode();
                String msg = typeResult.getMsg();
                if ("200".equals(code)) {
                    // The parsed list is passed on as is; an empty list still goes to onShow.
                    viewStoreType.onShow(typeResult.getData());
                } else if ("404".equals(code) || "405".equals(code)) {
                    viewStoreType.onUserErr(code);
                } else {
                    viewStoreType.onToastStore(msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewStoreType.onToastStore("网络连接慢,请稍后重试");
            }
        });
    }
}
