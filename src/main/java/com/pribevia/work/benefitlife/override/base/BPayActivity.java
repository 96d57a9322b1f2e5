/*
 * Adds payment-result handling to BaseActivity. The activity registers itself with the shared
 * PayListenerUtils instance while the loading dialog is built, and unregisters in onDestroy. The
 * three result callbacks only show a toast, so subclasses override them to act on the result.
 */
package com.pribevia.work.benefitlife.override.base;

import com.pribevia.work.benefitlife.override.callback.PayResultListener;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.PayListenerUtils;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;

/**
 * 支付抽象类
 */

public abstract class BPayActivity extends BaseActivity implements PayResultListener {

    @Override
    public LoadingDialog initDialog() {
        try {
            // BaseActivity.onCreate calls initDialog, so this registers the listener once during
            // creation; a subclass override of initDialog must call super or the listener is never
            // added.
            PayListenerUtils.getInstance(mContext).addListener(this);
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.initDialog();
    }

    @Override
    public void onPaySuccess() {
        showToast("支付成功");
    }

    @Override
    public void onPayError() {
        showToast("支付错误");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }

    @Override
    protected void onDestroy() {
        try {
            PayListenerUtils.getInstance(mContext).removeListener(this);
        } catch (Throwable e) {
            Log.e(e);
        } finally {
            // finally keeps super.onDestroy running even when removing the listener throws.
            super.onDestroy();
        }
    }
}
