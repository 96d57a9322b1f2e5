/*
 * Searches stores by keyword through a form POST and reports the outcome to a ViewBelongStore. The
 * constructor keeps the view, setStore builds the request, and NetRequest's callback later sends
 * either the parsed reply or a request failure back to that view.
 */
package com.pribevia.work.benefitlife.setting.present;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BelongStorePreImp implements BelongStorePre{

    /**
     * Receives every outcome of setStore. It is set once in the constructor and never replaced in
     * this class.
     */
    ViewBelongStore viewBelongStore;

    public BelongStorePreImp(ViewBelongStore viewBelongStore) {
        this.viewBelongStore = viewBelongStore;
    }

    /**
     * 获取门店信息
     * @param store
     */
    @Override
    public void setStore(String store) {
        Map<String, Object> params = new HashMap<>();
        ArrayList<String> types = new ArrayList<>();
        params.put("id", Config.ID);
        params.put("token",Config.TOKEN);
        // The store argument is sent as the search keyword, with type fixed to "1" and with empty
        // bigclass and smaclass filters.
        params.put("keyword",store);
        params.put("type","1");
        params.put("bigclass","");
        params.put("smaclass",types);

        NetRequest.postFormRequest(Config.STOREURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<Store> result = Result.fromJson(data, Store.class);
                String code = result.getCode();
                result.getMsg();
                // Only 200 hands data to the view; 404, 405 and any other code pass the code to
                // onUserErr.
                if ("200".equals(code)){
                    viewBelongStore.setStore(result.getData());
                }else {
                    viewBelongStore.onUserErr(code);
                }
            }
            @Override
            public void requestFailure(Throwable error) {
                // The Throwable is not forwarded, so the view learns only that the request failed
                // and gets no detail about why.
                viewBelongStore.onErr();
            }
        });
    }
}
