/*
 * Prompts the user to open the settings page when notification permission is off. It configures
 * ConfirmDialog with a fixed title and button labels and forwards the confirm and cancel hooks to
 * the listener from setClicklistener.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.content.Context;

/**
 * 通知权限未开启时提示去设置页开启。
 */
public class SettingDialog extends ConfirmDialog {

    private ClickListenerInterface clickListenerInterface;

    public SettingDialog(Context context, String message) {
        // Only an exactly empty message selects the default prompt.
        super(context, "提示", "".equals(message) ? "通知权限未开启，收款消息可能无法及时提醒，是否去设置开启？" : message, "去设置", "取消");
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
