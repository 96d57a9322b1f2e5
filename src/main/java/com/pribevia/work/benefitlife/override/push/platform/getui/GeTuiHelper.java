/*
 * Maps the IPush operations onto the push SDK's PushManager singleton. Construction initializes
 * the SDK with the application context, giving it GTProcessService and registering GTMsgService,
 * which receives its callbacks. Alias bind and unbind call the SDK once per name, and each call
 * has its own try, so one failure is logged and the rest still run. subscribe sends all names as
 * one tag set in a single call, while unsubscribe only logs an exception.
 */
package com.pribevia.work.benefitlife.override.push.platform.getui;

import android.app.Activity;
import android.content.Context;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.push.base.CommonPushHelper;
import com.pribevia.work.benefitlife.override.push.callback.IPush;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;

import java.util.UUID;

/**
 * 推送助手的个推平台实现
 */
public class GeTuiHelper extends CommonPushHelper implements IPush {

    /**
     * 构造函数完成推送平台的初始化
     */
    public GeTuiHelper() {
        // Constructing an instance calls into the SDK at once with whatever
        // AppHelper.getApplication() returns.
        initialize(AppHelper.getApplication());
    }

    /**
     * 个推平台初始化
     */
    @Override
    public void initialize(Context context) {

        // 初始化个推平台
        PushManager pushManager = PushManager.getInstance();
        pushManager.initialize(context, GTProcessService.class);
        pushManager.registerPushIntentService(context, GTMsgService.class);
    }

    /**
     * 绑定别名方式的用户账号 <br/>
     *
     * @param activity     Activity对象
     * @param accountNames 用户账户名称列表
     */
    @Override
    public void bindAlias(Activity activity, String... accountNames) {

        // A null activity throws here, outside the per-name try, so the outer caller sees it.
        Context context = activity.getApplicationContext();
        PushManager pushManager = PushManager.getInstance();

        for (String accountName : accountNames) {

            try {
                // A failure for one alias is logged and the loop goes on to the next name.
                pushManager.bindAlias(context, accountName);
            } catch (Throwable cause) {
                Log.e(cause);
            }
        }
    }

    /**
     * 注销别名方式的用户账号 <br/>
     *
     * @param activity     Activity对象
     * @param accountNames 用户账户名称列表
     */
    @Override
    public void unbindAlias(Activity activity, String... accountNames) {

        Context context = activity.getApplicationContext();
        PushManager pushManager = PushManager.getInstance();

        for (String accountName : accountNames) {

            try {
                pushManager.unBindAlias(context, accountName, true);
            } catch (Throwable cause) {
                Log.e(cause);
            }
        }
    }

    /**
     * 订阅标签方式的用户账号 <br/>
     *
     * @param activity     Activity对象
     * @param accountNames 用户账户名称列表
     */
    @Override
    public void subscribe(Activity activity, String... accountNames) {

        try {

            // An empty name list still sends an empty tag array.
            Tag[] tags = new Tag[accountNames.length];
            for (int i = 0; i < accountNames.length; i++) {
                tags[i] = new Tag();
                tags[i].setName(accountNames[i]);
            }

            // Each call passes a freshly generated random UUID string as the third argument.
            PushManager.getInstance().setTag(activity, tags, String.valueOf(UUID.randomUUID()));
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    /**
     * 退订标签方式的用户账号 <br/>
     *
     * @param activity     Activity对象
     * @param accountNames 用户账户名称列表
     */
    @Override
    public void unsubscribe(Activity activity, String... accountNames) {
        // The exception is thrown and caught at once, so callers never see it and the call leaves
        // only a log entry.
        try {
            // 个推不支持
            throw new UnsupportedOperationException();
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }
}
