/*
 * Checks login form input, posts the login form to the server and reports the outcome through the
 * ViewLogin it was built with. onTest shows at most one toast, for the first problem it finds, and
 * returns false; callers are expected to call onLogin only after onTest returns true. onLogin runs
 * asynchronously: the CallBack turns the parsed JSON reply into either onSuccess with the Login
 * list or onErr with the server message.
 */
package com.pribevia.work.benefitlife.login.present;

import android.util.Log;
import android.widget.EditText;

import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录逻辑处理方法实现
 */
public class LoginPresentImp implements LoginPresent {
    /**
     * Receives every toast, success and error callback; set once in the constructor.
     */
    ViewLogin viewLogin;

    public LoginPresentImp(ViewLogin viewLogin) {
        this.viewLogin = viewLogin;
    }

    @Override
    public boolean onTest(String account, String workNum, String password, String wType) {
        // Starts true and is cleared by whichever check fails first, so later checks never run.
        boolean ned = true;
        if ("".equals(account)) {
            ned = false;
            viewLogin.onToast("账号不能为空");
        } else if ("".equals(password)) {
            ned = false;
            viewLogin.onToast("密码不能为空");
        } else if (!rexCheckPassword(password)) {
            ned = false;
            // The regex has failed, so the length decides the message. For example, "abc" gives
            // the short message, and a 25-character password gives the long one.
            if (password.length() < 6) {
                viewLogin.onToast("密码长度不能小于6位");
            } else if (password.length() > 20) {
                viewLogin.onToast("密码长度不能大于20位");
            } else {
                viewLogin.onToast("密码不能含有非法字符");
            }

        } else if (!"2".equals(wType)) {
            // Any type other than "2" skips the work-number check and passes. For example, type
            // "1" with an empty workNum returns true.
            return ned;
        } else if ("".equals(workNum)) {
            ned = false;
            viewLogin.onToast("工号不能为空");
        }
        return ned;
    }

    @Override
    public void onLogin(String userName, String workNum, String passWord, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("passWord", passWord);
        map.put("workNum", workNum);
        map.put("type", type);
        // Logs the user name, work number and type, but not the password.
        Log.d("TAG", "login->userName=" + userName + ", workNum=" + workNum + ", type=" + type);
        NetRequest.postFormRequest(Config.LOGINURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result data = Result.fromJson(result, Login.class);
                String code = data.getCode();
                String msg = data.getMsg();
                // Only the code "200" counts as success, and any other code passes the server's
                // msg to onErr.
                if ("200".equals(code)) {
                    viewLogin.onSuccess(data.getData());
                } else {
                    viewLogin.onErr(msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A transport failure gets a fixed retry message in place of a server message.
                viewLogin.onErr("网络连接慢,请稍后重试");
            }
        });
    }

    @Override
    public String getData(EditText editText) {
        // Trimming here means that whitespace-only input reaches onTest as "" when callers pass
        // this result.
        return editText.getText().toString().trim();
    }

    public static boolean rexCheckPassword(String password){
        // Accepts 6 to 20 characters drawn from ASCII letters, digits and a set of ASCII and
        // full-width punctuation. The whole string must match.
        boolean result = password.matches("^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]){6,20}$");
        return result;
    }
}
