/*
 * Opens the app's dialogs: two-button and single-button prompts, a login-expired prompt, a
 * version-update prompt, a prompt with an icon and a QR-code prompt. Dialogs need an Activity, so
 * getContext swaps a non-Activity context for the top activity, and the update dialog uses the top
 * activity directly. Errors while building or showing a dialog are logged and null is returned.
 * The login-expired prompt either sends the saved credentials to the login endpoint through
 * RequestHelper and forwards the parsed result, or clears the saved login file and opens
 * LoginActivity.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.resp.LoginRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.widget.MultipleRowDialog;
import com.pribevia.work.benefitlife.override.widget.ScanDialog;
import com.pribevia.work.benefitlife.override.widget.UpdateDialog;
import com.pribevia.work.benefitlife.override.widget.VipDialog;

/**
 * 提示框: 确认、单按钮、重新登录、版本更新、图片提示与二维码
 */
public final class TipsHelper {

    private TipsHelper() {
    }

    /**
     * 无标题的两个按钮提示框 (右侧按钮 which 为 1)
     */
    public static MultipleRowDialog showDialog(Context context, CharSequence tips, String left, String right, DialogCallback callback) {
        try {
            // The argument order differs from the titled overload: here the callback comes first.
            return new MultipleRowDialog(getContext(context)).showDialog(callback, tips, left, right);
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * 有标题的两个按钮提示框 (右侧按钮 which 为 1)
     */
    public static MultipleRowDialog showDialog(Context context, String title, CharSequence tips, String left, String right, DialogCallback callback) {
        try {
            return new MultipleRowDialog(getContext(context)).showDialog(title, tips, left, right, callback);
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * 单个按钮提示框 (which 为 0)
     */
    public static MultipleRowDialog showOnlyDialog(Context context, String title, CharSequence tips, String button, DialogCallback callback) {
        try {
            return new MultipleRowDialog(getContext(context)).showDialog(title, tips, button, callback);
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * 登录失效提示框: 重新登录 (使用保存的账号) 的结果交给 callback，取消则退出登录
     */
    public static MultipleRowDialog showDialog(Context context, final Callback<LoginRespBean, Throwable> callback) {
        final Context wrapper = getContext(context);
        return showDialog(wrapper, "温馨提示", "登录已失效，请重新登录", "取消", "重新登录", new DialogCallback.SimpleDialogCallback() {
            @Override
            public void onClick(int which, Object... dialog) {
                super.onClick(which, dialog);
                try {
                    // Index 1 is the right-hand re-login button. Any other index, including
                    // cancel, clears the saved login file, starts LoginActivity and finishes the
                    // current screen when wrapper is an Activity.
                    if (1 == which) {
                        login(wrapper, callback);
                    } else {
                        SharedPrefsHelper.clear(LoginHelper.FILE_NAME);
                        Intent intent = new Intent();
                        intent.setClass(wrapper, LoginActivity.class);
                        wrapper.startActivity(intent);
                        if (wrapper instanceof Activity) {
                            ((Activity) wrapper).finish();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    // 使用保存的账号重新登录，返回内容按登录信息解析后交给 callback
    private static void login(Context context, final Callback<LoginRespBean, Throwable> callback) {
        // Role defaults to "2" when nothing is saved. Only "1" is sent as type 1; any other stored
        // role is sent as type 2.
        String role = SharedPrefsHelper.getValue(LoginHelper.FILE_NAME, "role", "2");
        // tag(context) groups the request under that context so it can be cancelled by tag.
        RequestHelper.execute(OkGo.<String>post(ServerHelper.buildServer(LoginHelper.URI)).tag(context)
                .params("userName", SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "salecode"))
                .params("workNum", SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "usercode"))
                .params("passWord", SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "pwd"))
                .params("type", "1".equals(role) ? "1" : "2"), new Callback<String, Throwable>() {
            @Override
            public void onSuccessful(String body) {
                // A body that cannot be parsed is sent to onFailure with the body as the message,
                // so the caller learns of every failure through one path.
                LoginRespBean bean = LoginHelper.parse(body);
                if (bean == null) {
                    onFailure(new IllegalArgumentException(body));
                } else {
                    callback.onSuccessful(bean);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * 版本更新提示框 (顶部页面)，callback 收到 DialogInterface.BUTTON_* 与对话框
     */
    public static UpdateDialog showDialog(String version, String content, boolean force, DialogCallback callback) {
        try {
            // Uses the top activity no matter who calls. With no activity in front, nothing is
            // shown and null is returned.
            Activity activity = IntrepidApplication.getTopActivity();
            if (activity != null) {
                return new UpdateDialog(activity).showDialog(version, content, force, callback);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * 带图标的单按钮提示框
     */
    public static VipDialog showImageDialog(Context context, int iconRes, CharSequence message, String button, DialogCallback callback) {
        try {
            VipDialog dialog = new VipDialog(getContext(context));
            // The icon is set on the dialog's own view before show. If the layout has no iv_tips
            // view, this step is skipped.
            ImageView iv_tips = dialog.findViewById(R.id.iv_tips);
            if (iv_tips != null) {
                iv_tips.setImageResource(iconRes);
            }
            return dialog.show(message, button, callback);
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * 二维码提示框
     */
    public static ScanDialog showScanDialog(Context context, String qrCode, String tips, DialogCallback callback) {
        try {
            return new ScanDialog(getContext(context)).showDialog(qrCode, tips, callback);
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    // 对话框需要页面，非页面时使用顶部页面
    private static Context getContext(Context context) {
        // An Activity is returned as it is. Any other context, including null, is replaced by the
        // top activity when one exists, and otherwise passed through unchanged.
        if (!(context instanceof Activity)) {
            Activity activity = IntrepidApplication.getTopActivity();
            if (activity != null) {
                return activity;
            }
        }
        return context;
    }
}
