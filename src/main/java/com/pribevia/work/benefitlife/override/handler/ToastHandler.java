/*
 * Shows one centred, custom-layout toast at a time through the single enum constant builder. Each
 * display call cancels the previous toast, inflates toast_layout into a new Toast and writes the
 * text into its toast_content view, so tvTips and mToast always refer to the latest build. Integer
 * tips are read as string resources, and other values are shown as text.
 */
package com.pribevia.work.benefitlife.override.handler;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.helper.AppHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;

/**
 * 吐司
 */
public enum ToastHandler {

    builder;

    private Toast mToast;
    private TextView tvTips;

    /**
     * 构建
     */
    private Toast build() {
        // Cancelling first keeps toasts from queueing, so a new message replaces the one on
        // screen.
        cancel();
        final Application mApplication = AppHelper.getApplication();
        mToast = new Toast(mApplication);
        View mView = View.inflate(mApplication, R.layout.toast_layout, null);
        mToast.setView(mView);
        tvTips = mView.findViewById(R.id.toast_content);
        return mToast;
    }

    /**
     * 显示吐司
     *
     * @param mTips 提示
     * @return 吐司
     */
    public <T> Toast display(T mTips) {
        return display(mTips, Toast.LENGTH_SHORT);
    }

    /**
     * 显示吐司
     *
     * @param mTips 提示
     * @return 吐司
     */
    public <T> Toast displayY(T mTips) {
        return display(mTips, Toast.LENGTH_LONG);
    }

    /**
     * 取消吐司
     *
     * @return 吐司
     */
    public Toast cancel() {
        if (null != mToast) {
            mToast.cancel();
        }
        return mToast;
    }

    /**
     * 显示吐司
     *
     * @param mTips     提示
     * @param mDuration 时长
     * @return 吐司
     */
    private <T> Toast display(T mTips, int mDuration) {
        try {
            CharSequence mResult;
            if (mTips instanceof Integer) {
                mResult = ResourcesHelper.getString((Integer) mTips);
            } else if (mTips instanceof CharSequence) {
                mResult = (CharSequence) mTips;
            } else {
                mResult = String.valueOf(mTips);
            }
            // Empty text shows nothing and leaves the previous toast untouched; the method then
            // returns that older toast, or null if none was ever built.
            if (!TextUtils.isEmpty(mResult)) {
                Toast mToast = build();
                tvTips.setText(mResult);
                mToast.setDuration(mDuration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        } catch (Throwable e) {
            // Failures, such as building a Toast on a thread without a Looper, are logged, and the
            // last toast is returned.
            Log.e(e);
        }
        return mToast;
    }
}
