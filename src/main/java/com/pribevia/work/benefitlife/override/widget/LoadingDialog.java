/*
 * Loading dialog with one message line. Builder creates it, showDialog shows it on the current top
 * activity, and dismissDialog closes it. Every text path falls back to mDefaultMessage, which
 * starts as the loading string resource and can be replaced by Builder.setMessage, so a later
 * setMessage with nothing usable restores that text. The static helpers log failures and return
 * quietly, so showDialog may return null and dismissDialog accepts null.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {
    private final TextView tv_message;
    // 未指定提示时显示的内容
    private String mDefaultMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        // The layout must contain tv_infra_loading, because the text view is looked up right
        // after.
        setContentView(R.layout.override_infra_loading_dialog);
        tv_message = findViewById(R.id.tv_infra_loading);
        mDefaultMessage = ResourcesHelper.getString(R.string.loading);
        tv_message.setText(mDefaultMessage);
    }

    /**
     * 设置提示信息，第一个非空值生效；没有时显示默认提示
     */
    @SafeVarargs
    public final <T> void setMessage(T... messages) {
        try {
            Object message = null;
            if (messages != null) {
                for (Object value : messages) {
                    // 数组参数 (如 String[]) 取其第一个非空值
                    if (value instanceof Object[]) {
                        value = StringHandler.find(null, (Object[]) value);
                    }
                    // The first value StringHandler treats as non-empty wins and later ones are
                    // not examined. If none qualifies, message stays null and defVal supplies the
                    // default text.
                    if (!StringHandler.isEmpty(value)) {
                        message = value;
                        break;
                    }
                }
            }
            tv_message.setText(StringHandler.defVal(message, mDefaultMessage));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 在顶部页面显示加载对话框
     */
    @SafeVarargs
    public static <T> LoadingDialog showDialog(T... messages) {
        LoadingDialog dialog = null;
        try {
            Activity activity = IntrepidApplication.getTopActivity();
            // A finishing activity is skipped, because adding a dialog window to it can throw.
            if (activity != null && !activity.isFinishing()) {
                // The builder's defaults apply here: cancelable by back, never by an outside
                // touch, with the resource loading text.
                dialog = new Builder(activity).create();
                dialog.setMessage(messages);
                dialog.show();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return dialog;
    }

    /**
     * 关闭加载对话框
     */
    public static void dismissDialog(LoadingDialog dialog) {
        try {
            // The isShowing check makes a second call, or a call before show, do nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static class Builder {
        private final Context mContext;
        private String mMessage;
        private boolean mCancelable = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext);
            if (!StringHandler.isEmpty(mMessage)) {
                // Also storing the text as mDefaultMessage makes it the fallback for later
                // setMessage calls.
                dialog.mDefaultMessage = mMessage;
                dialog.tv_message.setText(mMessage);
            }
            dialog.setCancelable(mCancelable);
            // Outside touches never cancel the dialog, whatever setCancelable says; only back-key
            // cancelling follows mCancelable.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
