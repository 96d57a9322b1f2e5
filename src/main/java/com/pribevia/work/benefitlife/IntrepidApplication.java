/*
 * Application base that keeps a list of live activities and persists the session values (id, pid,
 * token, uid) through SharedPrefsHelper. It also lazily builds a single WeChat API object.
 * onCreate publishes the instance first, restores a saved server type, then sets up logging, OkGo
 * and push. The session setters return this so they can be chained, as BaseActivity.onSuccess does
 * after a login.
 */
package com.pribevia.work.benefitlife;

import android.app.Activity;
import android.app.Application;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pribevia.work.benefitlife.override.api.OkGoHelper;
import com.pribevia.work.benefitlife.override.api.ServerTypeManager;
import com.pribevia.work.benefitlife.override.constant.Constant;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.PushHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用入口: 页面栈、会话信息 (id / pid / token / uid)、微信接口与启动初始化
 */
public class IntrepidApplication extends Application {
    /**
     * 发布状态，为 true 时不输出日志
     */
    public static boolean RELEASE = !BuildConfig.DEBUG;
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set at the start of onCreate and never cleared; getInstance and getTopActivity see null
     * before that.
     */
    private static IntrepidApplication mInstance;
    private static IWXAPI mWxapi;
    // 最后一个为顶部页面
    private final List<Activity> mActivityStack = new CopyOnWriteArrayList<>();

    public static IntrepidApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and the setup steps so that code running during them can
        // already reach getInstance.
        mInstance = this;
        super.onCreate();
        // When nothing is saved, ServerTypeManager.getOriginType is the fallback. Each setup step
        // sits in its own try, so a failure here does not stop logging or network setup.
        try {
            // 调试时切换过的服务器在重启后继续使用
            ServerTypeManager.setType(SharedPrefsHelper.getValue(Constant.MATCH_SERVER, Constant.MATCH_SERVER, ServerTypeManager.getOriginType()));
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            Logger.addLogAdapter(new AndroidLogAdapter());
        } catch (Throwable e) {
            Log.e(e);
        }
        OkGoHelper.initialize(this);
        PushHelper.initialize(this);
    }

    /********************************页面栈********************************/

    public void addActivity(Activity activity) {
        // Null and an activity already in the list are ignored, so each activity appears at most
        // once and keeps its first position.
        if (activity != null && !mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
        }
    }

    public List<Activity> getActivityStack() {
        // Returns the live list itself, not a copy; CopyOnWriteArrayList lets callers iterate it
        // while activities are added or removed.
        return mActivityStack;
    }

    /**
     * 顶部页面，没有页面时返回 null
     */
    public static Activity getTopActivity() {
        try {
            if (mInstance != null) {
                List<Activity> stack = mInstance.mActivityStack;
                if (!stack.isEmpty()) {
                    // The last added activity counts as top. After adding A and then B, B is
                    // returned until it is removed, then A again.
                    return stack.get(stack.size() - 1);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /********************************会话信息********************************/

    public String getId() {
        // The getters read straight from SharedPrefsHelper, and nothing is cached in this class.
        return SharedPrefsHelper.getValue(Constant.ID);
    }

    public IntrepidApplication setId(String id) {
        return store(Constant.ID, id);
    }

    public String getPid() {
        return SharedPrefsHelper.getValue(Constant.PID);
    }

    public IntrepidApplication setPid(String pid) {
        return store(Constant.PID, pid);
    }

    public String getToken() {
        return SharedPrefsHelper.getValue(Constant.TOKEN);
    }

    public IntrepidApplication setToken(String token) {
        return store(Constant.TOKEN, token);
    }

    public String getUid() {
        return SharedPrefsHelper.getValue(Constant.UID);
    }

    public IntrepidApplication setUid(String uid) {
        return store(Constant.UID, uid);
    }

    // null 时清除
    private IntrepidApplication store(String key, String value) {
        // A failed write is logged and this is still returned, so a chain of setters keeps going
        // even if one of them throws.
        try {
            if (value == null) {
                SharedPrefsHelper.remove(key);
            } else {
                SharedPrefsHelper.putValue(key, value);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    /********************************服务器配置********************************/

    /**
     * 服务器已切换 (ServerTypeManager)，取消发往原服务器的应用级请求
     */
    public IntrepidApplication switchConfigServer() {
        try {
            // Only requests tagged with the application object are cancelled; requests with other
            // tags keep running.
            OkGo.getInstance().cancelTag(this);
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    /**
     * 应用发布状态并刷新网络日志级别
     *
     * @param release 是否为发布状态
     */
    public IntrepidApplication configuration(boolean release) {
        // RELEASE is static, so the change reaches every reader of IntrepidApplication.RELEASE. It
        // is assigned before the log level reset call.
        RELEASE = release;
        OkGoHelper.resetLogLevel();
        return this;
    }

    /********************************微信********************************/

    public static IWXAPI getWxapi() {
        // Created and registered only on the first call, using the application instance; every
        // later call returns that same object.
        if (mWxapi == null) {
            mWxapi = WXAPIFactory.createWXAPI(mInstance, WECHAT_APP_ID, true);
            mWxapi.registerApp(WECHAT_APP_ID);
        }
        return mWxapi;
    }
}
