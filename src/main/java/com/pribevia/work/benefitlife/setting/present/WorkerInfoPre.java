/*
 * Queries or updates worker details through one form POST and reports the result to a
 * WorkerInterface. onData builds the form from Config's id and token plus type, and adds the
 * editable fields only when type is "2". The callback checks the same type again to choose between
 * onUpdated and onShow on success, and sends other codes and request failures to the error
 * methods.
 */
package com.pribevia.work.benefitlife.setting.present;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.WorkerInfo;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkerInfoPre implements WorkerDataInterface {

    WorkerInterface workerInterface;

    public WorkerInfoPre(WorkerInterface workerInterface) {
        this.workerInterface = workerInterface;
    }

    @Override
    public void onData(String type, String name, String mobile, String isYy, String storeId) {

        Map<String, String> params = new HashMap<>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("type", type);
        // Example: onData("1", …) sends only id, token and type. onData("2", …) sends those three
        // plus name, mobile, is_yy and store_id, seven fields in all.
        if ("2".equals(type)){
            //type为2时，需以下参数
            params.put("name", name);
            params.put("mobile", mobile);
            params.put("is_yy", isYy);
            params.put("store_id", storeId);
        }
        NetRequest.postFormRequest(Config.SETTINGURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<WorkerInfo> result = Result.fromJson(data, WorkerInfo.class);
                String code = result.getCode();
                String msg = result.getMsg();
                if ("200".equals(code)){

                    // The return keeps an update reply from also reaching onShow. A type "2" reply
                    // gets only onUpdated(msg), while any other type gets the parsed list.
                    if ("2".equals(type)){
                        workerInterface.onUpdated(msg);
                        return;
                    }
                    workerInterface.onShow(result.getData());

                }else if ("404".equals(code)){
                    workerInterface.onUserErr(code);
                }else if ("405".equals(code)){
                    workerInterface.onUserErr(code);
                }else {
                    workerInterface.onError(msg);
                }
            }
            @Override
            public void requestFailure(Throwable error) {
                workerInterface.onError("网络连接慢,请稍后重试");
            }
        });

    }
}
