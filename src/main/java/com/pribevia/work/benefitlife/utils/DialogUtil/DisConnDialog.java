/*
 * Asks whether to disconnect the printer. It fills the ConfirmDialog base with a fixed title and
 * fixed button labels, then forwards the base class's confirm and cancel hooks to the listener set
 * through setClicklistener.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.content.Context;

/**
 * 断开打印机确认。
 */
public class DisConnDialog extends ConfirmDialog {

    private ClickListenerInterface clickListenerInterface;

    public DisConnDialog(Context context, String message) {
        // Only an exactly empty message falls back to the default question; a null message is
        // passed on as is.
        super(context, "提示", "".equals(message) ? "确定断开打印机连接吗？" : message, "断开", "取消");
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
