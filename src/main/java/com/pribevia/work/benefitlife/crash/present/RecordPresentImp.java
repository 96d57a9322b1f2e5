/*
 * Loads one page of withdrawal records and reports it to a ViewRecord. getData posts the shared id
 * and token with the page number and logs the parameters. The reply is parsed as a Result of
 * Recorded, and its code picks showData, onUserErr or onShow on the view.
 */
package com.pribevia.work.benefitlife.crash.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.Recorded;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @descible 提现记录业务实现类
 */

public class RecordPresentImp implements RecordPresent {

    /**
     * The only receiver of results; private and fixed by the constructor.
     */
    private ViewRecord viewRecord;

    public RecordPresentImp(ViewRecord viewRecord) {
        this.viewRecord = viewRecord;
    }

    @Override
    public void getData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        map.put("page",page);
        // the token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("TAG","record"+logMap.toString());
        NetRequest.postFormRequest(Config.RECORDURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<Recorded> result = Result.fromJson(data, Recorded.class);
                String code = result.getCode();
                String msg = result.getMsg();
                // getData(3) with code "200" shows page three's records; "404" or "405" reach
                // onUserErr with that code; anything else, null included, shows the server
                // message.
                if ("200".equals(code)){
                    viewRecord.showData(result.getData());
                }else if ("404".equals(code)){
                    viewRecord.onUserErr(code);
                }else if ("405".equals(code)){
                    viewRecord.onUserErr(code);
                }else {
                    viewRecord.onShow(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // A failed request shows a fixed message; the exception is not forwarded.
                viewRecord.onShow("\u7f51\u7edc\u8fde\u63a5\u6162\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        });
    }
}
