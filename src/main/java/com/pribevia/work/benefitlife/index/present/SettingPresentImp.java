/*
 * Sends a settings request of the given type with the Config id and token, and reports to
 * ViewSetting. Code 200 delivers the Worker list, codes 404 and 405 go to onUserErr, and other
 * codes go to setErr with the server message. Transport failures also go to setErr.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Worker;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingPresentImp implements SettingPresent {

    ViewSetting viewSetting;

    public SettingPresentImp(ViewSetting viewSetting) {
        this.viewSetting = viewSetting;
    }

    @Override
    public void onSetting(String type) {
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", Config.ID);
        paramsMap.put("token", Config.TOKEN);
        paramsMap.put("type", type);
        NetRequest.postFormRequest(Config.SETTINGURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                try {
                    Result<List<Worker>> workers = Result.fromJson(result, Worker.class);
                    String code = workers.getCode();
                    String msg = workers.getMsg();
                    if ("200".equals(code)) {
                        // Exceptions thrown by setUserInfo are caught below too, so they reach the
                        // view as a network-slow message.
                        viewSetting.setUserInfo(workers.getData());
                    } else if ("404".equals(code)) {
                        viewSetting.onUserErr(code);
                    } else if ("405".equals(code)) {
                        viewSetting.onUserErr(code);
                    } else {
                        viewSetting.setErr(msg);
                    }
                } catch (Throwable e) {
                    // Parse or view exceptions are printed here and reported to the view via setErr.
                    e.printStackTrace();
                    viewSetting.setErr("网络连接慢,请稍后重试");
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // Uses the same text as the catch above, so the view cannot tell a transport
                // failure from a parse error.
                viewSetting.setErr("网络连接慢,请稍后重试");
            }
        });
    }
}
