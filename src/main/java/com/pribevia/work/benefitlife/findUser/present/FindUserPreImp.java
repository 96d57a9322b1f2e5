/*
 * Validates the account-recovery form and posts it to the server, reporting back through a
 * ViewFindUser. onTest checks fields in a fixed order and stops at the first failure with a toast.
 * onFindUser builds a form body whose fields depend on type and turns the server's reply into
 * onSuccess or onErr. Type "1" also covers password and code, while any other type checks and
 * sends only the account and phone.
 */
package com.pribevia.work.benefitlife.findUser.present;

import android.util.Log;

import com.pribevia.work.benefitlife.bean.MoneyResult;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//找回管理员账号
public class FindUserPreImp implements FindUserPre {
    ViewFindUser viewFindUser;

    public FindUserPreImp(ViewFindUser viewFindUser) {
        this.viewFindUser = viewFindUser;
    }

    //判断密码是否合法
    public static boolean rexCheckPassword(String str) {
        // The whole string must be 6 to 20 characters, each taken from the class; the caller works
        // out whether a failure came from length or from a character.
        String regex = "^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]){6,20}$";

        return str.matches(regex);
    }

    //判断字符串是否为电话号码
    public static boolean checkCellphone(String cellphone) {
        // Accepts exactly 11 digits whose first two are 13 to 18: "13812345678" matches, while
        // "19012345678" and the 10-digit "1381234567" do not.
        Pattern pattern = Pattern
                .compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9]))\\d{8}$");
        Matcher matcher = pattern.matcher(cellphone);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTest(String type, String userName, String phone, String pwd, String code) {
        // Inputs must be non-null, because the empty checks let null through and checkCellphone
        // then runs a matcher on it.
        if ("".equals(userName)) {
            viewFindUser.onToast("账号不能为空");
            return false;
        }

        if ("".equals(phone)) {
            viewFindUser.onToast("手机号不能为空");
            return false;
        }

        // The empty check above runs first so an empty phone gets its own message instead of the
        // format one.
        if (!checkCellphone(phone)) {
            viewFindUser.onToast("请输入正确的手机号");
            return false;
        }
        if ("1".equals(type)) {
            if ("".equals(pwd)) {
                viewFindUser.onToast("密码不能为空");
                return false;
            }
            if (!rexCheckPassword(pwd)) {
                // When the regex fails, fewer than 6 or more than 20 characters gets a length
                // message and anything else gets the illegal-character message.
                if (pwd.length() < 6) {
                    viewFindUser.onToast("密码长度不能小于6位");
                } else if (pwd.length() > 20) {
                    viewFindUser.onToast("密码长度不能大于20位");
                } else {
                    viewFindUser.onToast("密码不能含有非法字符");
                }
                return false;
            }
            if ("".equals(code)) {
                viewFindUser.onToast("验证码不能为空");
                return false;
            }

        }
        return true;
    }

    @Override
    public void onFindUser(String type, String userName, String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        if ("1".equals(type)) {
            map.put("type", type);
            map.put("username", userName);
            map.put("mobile", phone);
            map.put("password", pwd);
            map.put("code", code);
        } else {
            map.put("type", type);
            map.put("username", userName);
            map.put("mobile", phone);
        }
        // Only the key names are logged, not the values.
        Log.d("TAG", map.keySet().toString());
        NetRequest.postFormRequest(Config.REPWDURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result1) throws Exception {
                // The reply's code decides the outcome: only the string "200" counts as success,
                // and any other code passes the server's msg to onErr.
                Result result = Result.fromJson(result1, MoneyResult.class);
                String code = result.getCode();
                String msg = result.getMsg();
                if ("200".equals(code)) {
                    viewFindUser.onSuccess();
                } else {
                    viewFindUser.onErr(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // Every transport failure maps to one fixed network-error message.
                viewFindUser.onErr("网络请求慢,请稍后重试");
            }
        });
    }

}
