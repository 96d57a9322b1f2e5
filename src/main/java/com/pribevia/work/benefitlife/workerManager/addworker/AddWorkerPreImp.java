/*
 * Sends the add-worker screen's requests to Config.WORKERINFOURL and routes each reply back to the
 * view. initData and changeData both build a form map holding the stored id and token plus the
 * mode type. Both then call getData, which posts the form and parses the reply as WorkerInfo
 * records. The type passed along decides whether a "200" reply is delivered as data or as a
 * finished change.
 */
package com.pribevia.work.benefitlife.workerManager.addworker;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.WorkerInfo;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWorkerPreImp implements AddWorkerPre {
    /**
     * The screen that receives every callback, given once through the constructor.
     */
    ViewAddWorker viewAddWorker;

    public AddWorkerPreImp(ViewAddWorker viewAddWorker) {
        this.viewAddWorker = viewAddWorker;
    }

    @Override
    public void initData(String type, String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("type", type);
        params.put("oid", oid);
        // Only type and oid are sent here; the reply is routed by the same type.
        getData(type, params);
    }

    @Override
    public void changeData(String type, String oid, String userName, String name, String mobile, String is_yy, String storeId, String is_dianzhang, String password) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("type", type);
        params.put("oid", oid);
        params.put("user_name", userName);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("is_yy", is_yy);
        params.put("is_dianzhang", is_dianzhang);
        params.put("store_id", storeId);
        params.put("password", password);
        Log.d("TAG", "type=" + type + ", oid=" + oid);
        // All form fields are sent even when empty, for example the password in update mode.
        getData(type, params);
    }

    public void getData(final String type, Map<String, Object> params) {

        // The callback routes by the type captured at call time, not by the view's current state.
        NetRequest.postFormRequest(Config.WORKERINFOURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<WorkerInfo> rj = Result.fromJson(data, WorkerInfo.class);
                String code = rj.getCode();
                String msg = rj.getMsg();
                if ("200".equals(code)) {

                    // Types 1 and 3 deliver the record list; any other type with "200" counts as a
                    // completed add or update.
                    if ("1".equals(type) || "3".equals(type)) {
                        //1初始化 3员工详情 返回数据
                        List<WorkerInfo> list = rj.getData();
                        viewAddWorker.getInitData(list);

                    } else {
                        //2添加 4修改
                        viewAddWorker.change();

                    }
                } else if ("404".equals(code)) {
                    // Codes "404" and "405" go to onUserErr with the code; every other non-200
                    // code shows the server's msg through onToastErr.
                    viewAddWorker.onUserErr(code);

                } else if ("405".equals(code)) {
                    viewAddWorker.onUserErr(code);

                } else if ("408".equals(code)) {
                    viewAddWorker.onToastErr(msg);

                } else if ("409".equals(code)) {
                    viewAddWorker.onToastErr(msg);

                } else if ("410".equals(code)) {
                    viewAddWorker.onToastErr(msg);

                } else if ("411".equals(code)) {
                    viewAddWorker.onToastErr(msg);

                } else if ("413".equals(code)) {
                    viewAddWorker.onToastErr(msg);

                } else {
                    //其他
                    viewAddWorker.onToastErr(msg);

                }


            }

            @Override
            public void requestFailure(Throwable error) {
                // A transport failure shows a fixed message and, through onToastErr, restores the
                // screen as for any error.
                viewAddWorker.onToastErr("网络连接慢,请稍后重试");
            }
        });
    }
}
