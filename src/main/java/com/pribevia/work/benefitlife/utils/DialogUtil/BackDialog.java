/*
 * Logout confirmation built on ConfirmDialog: the constructor fills in the title, message and
 * buttons, and both button taps go to the listener set through setClicklistener.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.content.Context;

/**
 * 退出登录确认。
 */
public class BackDialog extends ConfirmDialog {

    private ClickListenerInterface clickListenerInterface;

    public BackDialog(Context context, String message) {
        // An empty message falls back to the default question; a null message is passed on
        // unchanged.
        super(context, "提示", "".equals(message) ? "确定退出登录吗？" : message, "退出", "取消");
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    void onConfirm() {
        // The listener is used without a null check, so setClicklistener must be called before a
        // button can be tapped.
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
