/*
 * A yes/no confirmation that passes the caller's message to ConfirmDialog with a fixed title and
 * fixed button labels. It forwards the base class's confirm and cancel hooks to the listener from
 * setClicklistener. It supplies no default text for an empty message.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.content.Context;

/**
 * 是/否确认框。
 */
public class RefundDialog extends ConfirmDialog {

    private ClickListenerInterface clickListenerInterface;

    public RefundDialog(Context context, String message) {
        super(context, "提示", message, "确定", "取消");
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    void onConfirm() {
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
