/*
 * Handles login data. parse turns the login JSON into a LoginRespBean and reduces an array "data"
 * to its first element. storeUserInfo copies the fields into the "user" preferences file, the
 * static Config fields and the IntrepidApplication session. notifyStateChanged clears stored keys
 * for state 0 and then tells the top activity, if it implements StateCallback.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.bean.resp.LoginRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.LoginDataBean;
import com.pribevia.work.benefitlife.override.callback.StateCallback;
import com.pribevia.work.benefitlife.override.constant.Constant;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.utils.Config;

/**
 * 登录信息存储与登录状态通知
 */
public final class LoginHelper {
    /**
     * 登录信息文件 (与登录页保存的文件相同)
     */
    public static final String FILE_NAME = "user";
    /**
     * 登录接口路径
     */
    public static final String URI = "/HuiLife_Api/Login.php";

    private LoginHelper() {
    }

    /**
     * 保存登录接口返回的内容
     */
    public static void storeUserInfo(String json) {
        // When parse returns null, the call below stores nothing.
        storeUserInfo(parse(json));
    }

    /**
     * 保存登录信息: 登录文件、Config 与应用会话
     */
    public static void storeUserInfo(LoginRespBean bean) {
        try {
            // Only a successful response with data is stored; anything else leaves the stored
            // login unchanged.
            if (bean != null && bean.isSuccessful() && bean.data != null) {
                final LoginDataBean data = bean.data;
                SharedPrefsHelper.putValue(FILE_NAME, "id", StringHandler.defVal(data.id));
                SharedPrefsHelper.putValue(FILE_NAME, "uid", StringHandler.defVal(data.uid));
                SharedPrefsHelper.putValue(FILE_NAME, "token", StringHandler.defVal(data.token));
                SharedPrefsHelper.putValue(FILE_NAME, "role", StringHandler.defVal(data.role));
                // The audio field is stored under the key "isyy" and mirrored into Config.ISYY.
                SharedPrefsHelper.putValue(FILE_NAME, "isyy", StringHandler.defVal(data.audio));
                SharedPrefsHelper.putValue(FILE_NAME, "send", StringHandler.defVal(data.send));
                Config.ID = StringHandler.defVal(data.id);
                Config.UID = StringHandler.defVal(data.uid);
                Config.TOKEN = StringHandler.defVal(data.token);
                Config.ROLE = StringHandler.defVal(data.role);
                Config.ISYY = StringHandler.defVal(data.audio);
                Config.SEND = StringHandler.defVal(data.send);
                // The session pid comes from data.userId, not from data.id.
                IntrepidApplication.getInstance()
                        .setId(data.id)
                        .setUid(data.uid)
                        .setPid(data.userId)
                        .setToken(data.token);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 登录状态变化: 0 为未登录 (清除会话并通知顶部页面无效状态)，其它值通知有效状态
     */
    public static void notifyStateChanged(int state) {
        try {
            if (0 == state) {
                // The keys are removed before the activity is notified.
                SharedPrefsHelper.removeS(Constant.ID, Constant.PID, Constant.TOKEN);
            }
            Activity activity = IntrepidApplication.getTopActivity();
            // A null top activity, or one that does not implement StateCallback, gets no callback.
            if (activity instanceof StateCallback) {
                if (0 == state) {
                    ((StateCallback) activity).onInvalidState();
                } else {
                    ((StateCallback) activity).onValidState(state);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 解析登录返回内容，data 为数组时取第一项
     */
    static LoginRespBean parse(String json) {
        try {
            // Malformed JSON throws, and the catch below returns null.
            JsonElement root = new JsonParser().parse(json);
            if (root != null && root.isJsonObject()) {
                JsonObject object = root.getAsJsonObject();
                JsonElement data = object.get("data");
                if (data != null && data.isJsonArray()) {
                    JsonArray array = data.getAsJsonArray();
                    // {"data":[{...},{...}]} keeps the first object; an empty array becomes JSON
                    // null, so bean.data is null and nothing is stored.
                    object.add("data", array.size() > 0 ? array.get(0) : JsonNull.INSTANCE);
                }
                return new Gson().fromJson(object, LoginRespBean.class);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }
}
