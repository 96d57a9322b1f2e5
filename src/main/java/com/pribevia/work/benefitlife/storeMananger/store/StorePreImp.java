/*
 * Sends store-screen requests as form posts through NetRequest and reports the parsed outcome to a
 * ViewStore. getStoreList adds the saved id and token to the filters and parses the reply as Store
 * or StoreType items, depending on the requested type. removeStore posts the chosen store ids. A
 * reply code of "200" leads to the matching show or remove callback, and any other code goes to
 * onUserErr with that code.
 */
package com.pribevia.work.benefitlife.storeMananger.store;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.bean.StoreType;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePreImp implements StorePre {
    ViewStore viewStore;

    public StorePreImp(ViewStore viewStore) {
        this.viewStore = viewStore;
    }

    @Override
    public void getStoreList(String keyword, final String type, String bigClass, List<String> smaClass) {
        Map<String,Object> param = new HashMap<>();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        param.put("keyword", keyword);
        param.put("type", type);
        param.put("bigclass", bigClass);
        // Null filters go into the map as they are; the sub-category list is put in as a single
        // value.
        param.put("smaclass", smaClass);

        NetRequest.postFormRequest(Config.STOREURL, param, new NetRequest.CallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {

                if("1".equals(type)) {
                    Result<Store> storeResult = Result.fromJson(result, Store.class);
                    String code = storeResult.getCode();
                    if (("200").equals(code)) {
                        viewStore.showStore(storeResult.getData());
                    } else {
                        viewStore.onUserErr(code);
                    }
                }
                else{
                    Result<StoreType> storeResult = Result.fromJson(result, StoreType.class);
                    String code = storeResult.getCode();
                    if (("200").equals(code)) {
                        viewStore.showType(storeResult.getData());
                    } else {
                        viewStore.onUserErr(code);
                    }

                }

            }

            @Override
            public void requestFailure(Throwable error) {
                // Transport failures reach the view through the same onUserErr call, with an empty
                // code instead of a server one.
                viewStore.onUserErr("");
            }
        });
    }

    @Override
    public void removeStore(List<String> list) {
        Map<String,Object> param = new HashMap<>();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        // Unlike getStoreList, the type here is fixed to "5", and the ids go under sids.
        param.put("type", "5");
        param.put("sids",list);
        NetRequest.postFormRequest(Config.STOREINFOURL,param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The reply is parsed as a Store result only to read its code; the data is not
                // used.
                Result<Store> storeResult = Result.fromJson(result,Store.class);
                String code = storeResult.getCode();
                if (("200").equals(code)) {
                    viewStore.remove();
                }
                else {
                    viewStore.onUserErr(code);
                }

            }

            @Override
            public void requestFailure(Throwable error) {
                viewStore.onUserErr("");
            }
        });
    }
}
