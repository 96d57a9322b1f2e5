/*
 * Two static push utilities. openNotification checks whether the app may post notifications and,
 * if it may not, asks the user on the newest activity to enable them, reporting the outcome
 * through StatusCallback confirm or cancel. pushTJ posts a signed statistics record for a push
 * event. Both read app state from IntrepidApplication and log failures instead of throwing.
 */
package com.pribevia.work.benefitlife.override.push.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;

import com.coloros.mcssdk.PushManager;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.resp.ReportRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.StatusCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DeviceHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;

import java.util.List;

public final class OpenNotifyHelper {

    /**
     * DeviceHelper.has checks this brand string to decide whether to use the vendor push SDK's own
     * notification-settings call.
     */
    public static final String BRAND_OPPO = "OPPO";

    /**
     * A private constructor, so the class is used only through its static methods.
     */
    private OpenNotifyHelper() {
    }

    public static void openNotification(final StatusCallback callback) {
        final IntrepidApplication context = IntrepidApplication.getInstance();
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // When notifications are already enabled, confirm is called at once and no dialog is
        // shown.
        if (notificationManager.areNotificationsEnabled()) {
            if (callback != null)
                callback.confirm();
        } else {
            final List<Activity> activityStack = context.getActivityStack();
            if (activityStack != null && !activityStack.isEmpty()) {
                // The last entry in the activity stack is taken as the current page, and an
                // activity that is finishing cannot host the dialog, so the caller gets cancel.
                final Activity activity = activityStack.get(activityStack.size() - 1);
                if (activity == null || activity.isFinishing()) {
                    if (callback != null)
                        callback.cancel();
                } else {
                    TipsHelper.showDialog(activity, "温馨提示", Html.fromHtml("请开启《<font color='red'><strong>通知</strong></font>》提醒服务"), "取消", "开启", new DialogCallback() {
                        @Override
                        public void onClick(int position, Object... objects) {
                            // The dialog comes in among the click arguments and is dismissed
                            // before the button is handled, whichever button was pressed.
                            for (Object object : objects) {
                                if (object instanceof Dialog) {
                                    try {
                                        ((Dialog) object).dismiss();
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }
                            }
                            // Position 1 is taken as the second button ("开启"). Any other position,
                            // such as 0 for "取消", reports cancel.
                            if (position != 1) {
                                if (callback != null) {
                                    callback.cancel();
                                }
                            } else {
                                try {
                                    // When the settings screen opens without error, no callback is
                                    // called on this path. Only the catch below reports confirm.
                                    if (DeviceHelper.has(BRAND_OPPO)) {
                                        PushManager.getInstance().openNotificationSettings();
                                    } else {
                                        Intent intent = new Intent();
                                        Context context = AppHelper.getApplication();
                                        // The application context is not an activity, so starting
                                        // an activity from it needs FLAG_ACTIVITY_NEW_TASK.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // From API 9 on, the public app-details settings action is
                                        // used with a package: URI. Earlier versions address the
                                        // settings component directly and pass the package as an
                                        // extra.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                        } else {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                                        }
                                        context.startActivity(intent);
                                    }
                                } catch (Throwable e) {
                                    // If opening settings throws, the caller still receives
                                    // confirm, not cancel.
                                    if (callback != null)
                                        callback.confirm();
                                    Log.e(e);
                                }
                            }
                        }
                    });
                }
            } else {
                // With a null or empty activity stack there is nowhere to show the dialog, so the
                // caller gets cancel.
                if (callback != null)
                    callback.cancel();
            }
        }
    }

    /**
     * @param type      推送类型
     * @param page      推送页面
     * @param push_code 推送返回代码
     */
    public static void pushTJ(final int type, String page, String push_code) {
        try {
            // The report is skipped without any callback when page or push_code is empty.
            if (!StringHandler.isEmpty(page) && !StringHandler.isEmpty(push_code)) {
                final Activity context = IntrepidApplication.getTopActivity();
                final IntrepidApplication instance = IntrepidApplication.getInstance();
                // The signature covers only the fixed prefix, the type and the page, not
                // push_code. For type 2 and page "home" the MD5 input is the prefix followed by
                // "2home".
                final String signSource = StringHandler.format("SIGN_SALT_PLACEHOLDER%s%s", type, page);
                RequestHelper.execute(OkGo.<ReportRespBean>post(ServerHelperP1.buildServer("/HuiLife_Api/ClientSide/PushTJ.php")).tag(context)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())
                        .params("type", type)
                        .params("page", page)
                        .params("push_code", push_code)
                        .params("sign", StringHandler.md5(signSource)), new Callback<ReportRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ReportRespBean o) {
                        try {
                            // The response is only logged, and no status handling or dispatch
                            // follows.
                            Log.e(o);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
