/*
 * Withdrawal confirmation built on ConfirmDialog: the constructor puts the amount into the
 * message, confirm calls the listener's doConfirm, and cancel closes the dialog itself.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.content.Context;

/**
 * 提现确认：显示提现金额，确定后由调用方发起提现。
 */
public class CrashDialog extends ConfirmDialog {

    private ClickListenerInterface clickListenerInterface;

    public CrashDialog(Context context, String money) {
        // money is inserted as given, so "12.50" reads as ¥12.50, with no formatting or check.
        super(context, "提现", "确认提现 ¥" + money + " ？", "确认提现", "取消");
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    void onConfirm() {
        // The listener is used without a null check, so setClicklistener must be called before
        // confirm is tapped.
        clickListenerInterface.doConfirm();
    }

    @Override
    void onCancel() {
        // 接口没有取消回调，取消时自己关闭
        dismiss();
    }

    //定义接口
    public interface ClickListenerInterface {
        void doConfirm();
    }
}
