/*
 * Sends a password-change form to the settings URL and turns the reply into one of three
 * ViewChangePwd calls. changePwd copies Config's id and token plus the five arguments into the
 * form. The NetRequest callback then picks the view method from the reply's code, or reports a
 * request failure with a fixed message.
 */
package com.pribevia.work.benefitlife.setting.present;

import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Worker;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdPreImp implements ChangePwdPre {
    ViewChangePwd viewChangePwd;

    public ChangePwdPreImp(ViewChangePwd viewChangePwd) {
        this.viewChangePwd = viewChangePwd;
    }

    /**
     * 修改密码
     * @param type
     * @param oid
     * @param opass
     * @param npass
     * @param mpass
     */
    @Override
    public void changePwd( String type, String oid, String opass, String npass, String mpass) {

        Map<String, String> params = new HashMap<>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("type", type);
        params.put("oid", oid);
        params.put("opass", opass);
        params.put("npass",npass);
        params.put("mpass", mpass);

        NetRequest.postFormRequest(Config.SETTINGURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<Worker> result = Result.fromJson(data, Worker.class);
                String code = result.getCode();
                String msg = result.getMsg();
                // Code 200 counts as success and calls setConfirm with no data, so the parsed
                // Worker payload is never read.
                if ("200".equals(code)){
                    viewChangePwd.setConfirm();
                }else if ("404".equals(code)){
                    viewChangePwd.onUserErr(code);
                }else if ("405".equals(code)){
                    viewChangePwd.onUserErr(code);
                }else {
                    viewChangePwd.onError(msg);
                }
            }
            @Override
            public void requestFailure(Throwable error) {
                viewChangePwd.onError("网络连接慢,请稍后重试");
            }
        });

    }
}
