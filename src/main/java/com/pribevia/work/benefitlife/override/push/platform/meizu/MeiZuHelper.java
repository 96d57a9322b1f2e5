/*
 * Wraps the Meizu PushManager. Every operation needs the device push ID, which is read fresh from
 * PushManager on each call. initialize only works on Meizu devices: it registers when there is no
 * push ID yet, and otherwise asks for the current alias and tag subscriptions. The replies arrive
 * asynchronously in MeiZuReceiver, which stores them. Aliases are subscribed one at a time, while
 * labels are joined into a single comma-separated string per request. Alias and tag calls are
 * skipped whenever the push ID is empty.
 */
package com.pribevia.work.benefitlife.override.push.platform.meizu;

import android.app.Activity;
import android.content.Context;

import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.push.base.CommonPushHelper;
import com.pribevia.work.benefitlife.override.push.callback.IPush;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;

/**
 * 魅族推送辅助类
 *
 */
public class MeiZuHelper extends CommonPushHelper implements IPush {

    /**
     * 构造函数（初始化）
     */
    public MeiZuHelper() {
        // On a device that is not a Meizu, initialize throws UnsupportedOperationException, and
        // that exception propagates out of this constructor.
        initialize(AppHelper.getApplication());
    }

    @Override
    public void queryPushTag(Activity value) {
        Context context = value.getApplicationContext();
        // The check calls send nothing back here. Their results reach onSubAliasStatus and
        // onSubTagsStatus in MeiZuReceiver, which save them, and the base implementation then
        // runs.
        String pushId = PushManager.getPushId(context);
        PushManager.checkSubScribeAlias(context, "YOUR_MEIZU_APP_ID",
                "YOUR_MEIZU_APP_KEY", pushId);
        PushManager.checkSubScribeTags(context, "YOUR_MEIZU_APP_ID",
                "YOUR_MEIZU_APP_KEY", pushId);
        super.queryPushTag(value);
    }

    @Override
    public void initialize(Context context) {
        if (MzSystemUtils.isMeizu(context)) {
            String pushId = PushManager.getPushId(context);
            // An empty push ID means the device is not registered yet, so register is started and
            // onRegisterStatus in the receiver handles the new ID. Otherwise the device's current
            // alias and tag state is queried.
            if (StringHandler.isEmpty(pushId)) {
                PushManager.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            } else {
                PushManager.checkSubScribeAlias(context, "YOUR_MEIZU_APP_ID",
                        "YOUR_MEIZU_APP_KEY", pushId);
                PushManager.checkSubScribeTags(context, "YOUR_MEIZU_APP_ID",
                        "YOUR_MEIZU_APP_KEY", pushId);
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void bindAlias(Activity value, String... aliases) {
        Context context = value.getApplicationContext();
        String pushId = PushManager.getPushId(context);
        // Without a push ID nothing is sent, but the log line below still runs.
        if (!StringHandler.isEmpty(pushId)) {
            // Push is switched on before subscribing. Each alias is then subscribed in its own
            // try, so a Throwable from one alias is logged and the remaining aliases are still
            // sent.
            PushManager.switchPush(context, "YOUR_MEIZU_APP_ID",
                    "YOUR_MEIZU_APP_KEY", pushId, true);
            for (String alias : aliases) {
                try {
                    PushManager.subScribeAlias(context, "YOUR_MEIZU_APP_ID",
                            "YOUR_MEIZU_APP_KEY", pushId, alias);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
        Log.e("Aliases", pushId, aliases);
    }

    @Override
    public void unbindAlias(Activity value, String... aliases) {
        Context context = value.getApplicationContext();
        String pushId = PushManager.getPushId(context);
        if (!StringHandler.isEmpty(pushId)) {
            for (String alias : aliases) {
                try {
                    PushManager.unSubScribeAlias(context, "YOUR_MEIZU_APP_ID",
                            "YOUR_MEIZU_APP_KEY", pushId, alias);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
    }

    @Override
    public void subscribe(Activity value, String... labels) {
        Context context = value.getApplicationContext();
        String pushId = PushManager.getPushId(context);
        StringBuilder labelsBuilder = new StringBuilder();
        // Joins the labels into one string: ("a", "b") builds "a,b,", and the trailing comma is
        // cut below to give "a,b".
        for (String label : labels) {
            labelsBuilder.append(StringHandler.format("%s,", label));
        }
        // With no labels the builder stays empty, so the trim never goes below zero and no request
        // is made.
        if (labelsBuilder.length() > 0) {
            try {
                labelsBuilder.setLength(labelsBuilder.length() - 1);
                if (!StringHandler.isEmpty(pushId)) {
                    PushManager.switchPush(context, "YOUR_MEIZU_APP_ID",
                            "YOUR_MEIZU_APP_KEY", pushId, true);
                    PushManager.subScribeTags(context, "YOUR_MEIZU_APP_ID",
                            "YOUR_MEIZU_APP_KEY", pushId, String.valueOf(labelsBuilder));
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        Log.e("Labels", pushId, labelsBuilder, labels);
    }

    @Override
    public void unsubscribe(Activity value, String... labels) {
        Context context = value.getApplicationContext();
        String pushId = PushManager.getPushId(context);
        StringBuilder labelsBuilder = new StringBuilder();
        for (String label : labels) {
            labelsBuilder.append(StringHandler.format("%s,", label));
        }
        if (labelsBuilder.length() > 0) {
            try {
                labelsBuilder.setLength(labelsBuilder.length() - 1);
                if (!StringHandler.isEmpty(pushId)) {
                    // Unlike subscribe, this does not switch push on before sending the request.
                    PushManager.unSubScribeTags(context, "YOUR_MEIZU_APP_ID",
                            "YOUR_MEIZU_APP_KEY", pushId, String.valueOf(labelsBuilder));
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }
}
