/*
 * Shows a login-expired prompt through ConfirmDialog; its confirm button calls the listener's
 * doConfirm, and its cancel button calls doCancel.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.content.Context;

/**
 * 登录过期提示：重新登录（doConfirm）或退出登录（doCancel）。
 */
public class LoginDialog extends ConfirmDialog {

    private ClickListenerInterface clickListenerInterface;

    public LoginDialog(Context context, String message) {
        // Only an empty message gets the default text; any other message, null included, is passed
        // through unchanged.
        super(context, "提示", "".equals(message) ? "登录已过期，是否重新登录？" : message, "重新登录", "退出登录");
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    void onConfirm() {
        // Needs setClickListener first, since the listener starts out null.
        clickListenerInterface.doConfirm();
    }

    @Override
    void onCancel() {
        clickListenerInterface.doCancel();
    }

    //定义接口
    public interface ClickListenerInterface {
        void doConfirm();
        void doCancel();
    }
}
