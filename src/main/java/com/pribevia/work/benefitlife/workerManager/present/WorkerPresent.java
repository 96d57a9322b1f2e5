/*
 * Sends the worker-management requests to the server and turns each reply into a call on the
 * ViewWorker given to the constructor. getData posts a keyword search with the stored id and
 * token, then hands the decoded list to getWorker or getStore depending on type. getRemoveData
 * posts a removal for the given ids and calls getRemove on success. A non-200 code or a transport
 * failure ends in onUserErr.
 */
package com.pribevia.work.benefitlife.workerManager.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.bean.Worker;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkerPresent implements DataWorkerInter {
    /**
     * Receiver of all results; set only by the constructor.
     */
    ViewWorker viewWorker;

    public WorkerPresent(ViewWorker viewWorker) {
        this.viewWorker = viewWorker;
    }

    @Override
    public void getData(String name, final String type, List<String> stores) {
        Map<String,Object> params = new HashMap<>();
        params.put("id", Config.ID);
        params.put("token",Config.TOKEN);
        params.put("keyword",name);
        params.put("type",type);
        // The stores list goes under source as a List value; NetRequest decides how it is encoded
        // into the form.
        params.put("source",stores);
        NetRequest.postFormRequest(Config.WORKERURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // type picks the element class: "1" decodes Worker entries, and any other value,
                // null included, decodes Store entries. The same test picks the callback below, so
                // a type of "2" yields getStore with Store objects.
                Result rs = "1".equals(type) ? Result.fromJson(result, Worker.class): Result.fromJson(result, Store.class);
                String code = rs.getCode();
                rs.getMsg();
                // 200 delivers data; 404, 405 and any other code go to onUserErr.
                if ("200".equals(code)) {
                    // Raw cast; the element type follows the class passed to fromJson above.
                    List data = (List) rs.getData();
                    if ("1".equals(type)) {
                        Log.d("TAG", data.toString());
                        viewWorker.getWorker(data);
                    } else
                        viewWorker.getStore(data);
                } else {
                    viewWorker.onUserErr(code);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A transport failure reports an empty string, which lets the view tell it apart
                // from a server code such as 404.
                viewWorker.onUserErr("");
            }
        });
    }
    @Override
    public void getRemoveData(List<String> workerIds) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",Config.ID);
        params.put("token",Config.TOKEN);
        // Type 5 marks this request to the worker info endpoint as a removal, and the ids go as a
        // list under oids.
        params.put("type","5");
        params.put("oids",workerIds);
        Log.d("TAG","oids="+workerIds);
        NetRequest.postFormRequest(Config.WORKERINFOURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Only the code is read from this reply; no data is taken from it.
                String code = Result.fromJson(result, Worker.class).getCode();
                if ("200".equals(code)){
                    viewWorker.getRemove();
                }else {
                    viewWorker.onUserErr(code);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewWorker.onUserErr("");
            }
        });
    }
}
