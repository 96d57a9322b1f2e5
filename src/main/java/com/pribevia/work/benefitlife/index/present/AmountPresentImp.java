/*
 * Posts the account id and token with page 0 to the money endpoint and parses the JSON reply. Code
 * 200 opens MoneyActivity, and each known error code shows a long toast naming the problem.
 */
package com.pribevia.work.benefitlife.index.present;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pribevia.work.benefitlife.money.MoneyActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AmountPresentImp implements AmountPresent {

    /**
     * Serves both as the base for starting the activity and as the toast context, so it must be
     * the live Activity that made the request.
     */
    Activity context;

    public AmountPresentImp(Activity context) {
        this.context = context;
    }

    @Override
    public void onOnmoney(String id, String token) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("token", token);
        paramsMap.put("page", "0");
        NetRequest.postFormRequest(Config.MONEYURL, paramsMap, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws if the reply has no code field, and the exception propagates
                // out of requestSuccess because nothing here catches it.
                String code = jsonObject.getString("code");
                // 400 means a missing parameter, 401 no such enterprise account, 402 no such
                // employee account, 403 a wrong password and 500 a server error. Any other code,
                // such as 404, gives no toast and no navigation.
                if ("200".equals(code)) {
                    context.startActivity(new Intent(context, MoneyActivity.class));
                } else if ("400".equals(code)) {
                    Toast.makeText(context, "缺少参数", Toast.LENGTH_LONG).show();
                } else if ("401".equals(code)) {
                    Toast.makeText(context, "企业账号不存在", Toast.LENGTH_LONG).show();
                } else if ("402".equals(code)) {
                    Toast.makeText(context, "员工账号不存在", Toast.LENGTH_LONG).show();
                } else if ("403".equals(code)) {
                    Toast.makeText(context, "密码错误", Toast.LENGTH_LONG).show();
                } else if ("500".equals(code)) {
                    Toast.makeText(context, "服务器异常", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void requestFailure(Throwable error) {

            }
        });
    }
}
