/*
 * Reads a response bean's status code and returns true when the caller should treat the request as
 * failed, and false only for a successful response or code 200. Token-invalid codes clear the
 * stored id, pid and token and show a login dialog whose callback stores the new user info. A
 * login timeout clears the same keys and, after confirmation, wipes LoginHelper's file and opens
 * LoginActivity. Other failures may toast the bean's message, or the network string when there is
 * no bean. hasValidState sorts codes into the same groups without side effects, and build makes a
 * bean from a code and message arguments.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.base.IBaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.LoginRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;

/**
 * 状态值处理辅助类
 */
public final class StatusHandler {
    // 提示信息是否显示
    public static final int TYPE_HIDE = 0;
    /**
     * Passed as showType; any value other than TYPE_SHOW suppresses the toast.
     */
    public static final int TYPE_SHOW = 1;

    private StatusHandler() {
    }

    // 状态值处理 (通用)
    public static boolean statusCodeHandler() {
        return statusCodeHandler(AppHelper.getApplication());
    }

    // 状态值处理 (通用)
    public static boolean statusCodeHandler(Context context) {
        // Here TYPE_HIDE is used as the bean's code, not as showType; the call goes through the
        // TYPE_SHOW overload, so unless isSuccessful accepts code 0 it reaches the default branch
        // and toasts the network string.
        return statusCodeHandler(context, build(TYPE_HIDE, StringHelper.getNetworkString()));
    }

    // 状态值处理 不显示提示信息
    public static boolean statusCodeHideHandler(Context context, IBaseRespBean respBean) {
        return statusCodeHandler(context, respBean, TYPE_HIDE);
    }

    // 状态值处理 显示提示信息
    public static boolean statusCodeHandler(Context context, IBaseRespBean respBean) {
        return statusCodeHandler(context, respBean, TYPE_SHOW);
    }

    // 状态值处理 返回 false 表示请求成功
    public static boolean statusCodeHandler(Context context, IBaseRespBean respBean, int showType) {
        try {
            // A null context is replaced by the application's top activity, so dialogs and
            // activity starts have a window when one exists.
            final Context wrapper = getContext(context);
            if (wrapper != null && respBean != null) {
                // isSuccessful is checked before the switch, so a bean it accepts returns false
                // whatever its code.
                if (respBean.isSuccessful()) {
                    return false;
                }
                switch (respBean.code) {
                    case 200:
                        return false;
                    // 仅记录日志
                    case 201406:
                        Log.e(respBean);
                        return true;
                    // Token 无效{清除本地 Token 信息并弹出登录框}
                    case 404:
                    case 201404: {
                        // The keys are removed before the dialog shows, so other code sees no
                        // session while it is open.
                        SharedPrefsHelper.remove("id");
                        SharedPrefsHelper.remove("pid");
                        SharedPrefsHelper.remove("token");
                        TipsHelper.showDialog(wrapper, new Callback<LoginRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(LoginRespBean loginRespBean) {
                                try {
                                    // The login response goes back through this handler with
                                    // TYPE_SHOW; a failed one goes to onFailure, which shows the
                                    // same dialog again with this callback, so the dialog keeps
                                    // coming back until a login succeeds or showDialog throws.
                                    if (StatusHandler.statusCodeHandler(wrapper, loginRespBean)) {
                                        onFailure(new IllegalArgumentException());
                                        return;
                                    }
                                    LoginHelper.storeUserInfo(loginRespBean);
                                } catch (Throwable ex) {
                                    Log.e(ex);
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                try {
                                    TipsHelper.showDialog(wrapper, this);
                                } catch (Throwable ex) {
                                    Log.e(ex);
                                }
                            }
                        });
                    }
                    // Token-invalid codes leave the switch here and return true.
                    break;
                    // 登录超时{清除本地信息并跳转登录页}
                    case 405:
                        SharedPrefsHelper.remove("id");
                        SharedPrefsHelper.remove("pid");
                        SharedPrefsHelper.remove("token");
                        TipsHelper.showOnlyDialog(wrapper, "温馨提示", String.format("%s，请重新登录", "登录超时"), "确定", new DialogCallback.SimpleDialogCallback() {
                            @Override
                            public void onClick(int which, Object... params) {
                                try {
                                    super.onClick(which, params);
                                    // Only which == 0 clears LoginHelper.FILE_NAME, starts
                                    // LoginActivity and finishes the context when it is an
                                    // Activity.
                                    if (which == 0) {
                                        Intent intent = new Intent();
                                        SharedPrefsHelper.clear(LoginHelper.FILE_NAME);
                                        intent.setClass(wrapper, LoginActivity.class);
                                        wrapper.startActivity(intent);
                                        if (wrapper instanceof Activity) {
                                            ((Activity) wrapper).finish();
                                        }
                                    }
                                } catch (Throwable ex) {
                                    Log.e(ex);
                                }
                            }
                        });
                        break;
                    default:
                        // Any other code falls back to an optional toast of respBean.msg and still
                        // returns true.
                        showTypeHandler(showType, respBean);
                        break;
                }
            } else {
                // Reached with a null bean or when no context was found; with TYPE_SHOW and a null
                // bean the network string is toasted.
                showTypeHandler(showType, respBean);
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        // Every path except success and code 200 ends here, including caught exceptions.
        return true;
    }

    // 判断状态值类型
    public static int hasValidState(BaseRespBean baseRespBean) {
        // Returns 0 for the session codes 404, 405 and 201404, 1 for the log-only 201406, and -1
        // for a null bean and every other code; unlike statusCodeHandler it does not consult
        // isSuccessful.
        int ret = -1;
        if (baseRespBean != null) {
            try {
                switch (baseRespBean.code) {
                    case 404:
                    case 405:
                    case 201404:
                        ret = 0;
                        break;
                    case 201406:
                        ret = 1;
                        break;
                    default:
                        ret = -1;
                        break;
                }
            } catch (Throwable ex) {
                Log.e(ex);
            }
        }
        return ret;
    }

    // 构建 BaseRespBean
    public static IBaseRespBean build(int code, Object... args) {
        return new BaseRespBean().buildCode(code).buildMessage(args);
    }

    // 获取当前上下文对象
    private static Context getContext(Context context) {
        try {
            if (context == null) {
                context = IntrepidApplication.getTopActivity();
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return context;
    }

    // 显示值处理
    private static boolean showTypeHandler(int type, IBaseRespBean respBean) {
        try {
            if (type == TYPE_SHOW) {
                // A null bean shows the network string; an empty message shows nothing, though the
                // method still returns true.
                String msg = respBean == null ? StringHelper.getNetworkString() : respBean.msg;
                if (!StringHandler.isEmpty(msg)) {
                    ToastHandler.builder.display(msg);
                }
            }
        } catch (Throwable ex) {
            Log.e(ex);
            return false;
        }
        return true;
    }
}
