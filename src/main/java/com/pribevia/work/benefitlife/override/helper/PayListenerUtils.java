/*
 * Relays payment outcomes to registered listeners. A single instance, created on the first
 * getInstance call, keeps the application context. Listeners live in a static list shared by all
 * callers and are registered at most once each. addSuccess, addCancel and addError call the
 * matching method on every listener in order.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;

import com.pribevia.work.benefitlife.override.callback.PayResultListener;

import java.util.ArrayList;
import java.util.List;

public class PayListenerUtils {
    // 支付结果回调列表
    private static final List<PayResultListener> mPayResultListener = new ArrayList<>();

    private static PayListenerUtils mInstance;
    private final Context mContext;

    private PayListenerUtils(Context mContext) {
        this.mContext = mContext.getApplicationContext();
    }

    /**
     * The first caller's context is kept, and later contexts are ignored.
     */
    public synchronized static PayListenerUtils getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new PayListenerUtils(context);
        }
        return mInstance;
    }

    // 添加到支付结果回调列表
    public void addListener(PayResultListener listener) {
        // A listener already in the list, judged by equals, is skipped, so it is notified only
        // once per event.
        if (!mPayResultListener.contains(listener)) {
            mPayResultListener.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mPayResultListener.remove(listener);
    }

    // 支付成功
    public void addSuccess() {
        // Iterates the live list, so a callback must not add or remove listeners. A listener that
        // throws is logged, and the rest still run.
        for (PayResultListener mListener : mPayResultListener) {
            try {
                mListener.onPaySuccess();
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        }
    }

    // 支付取消
    public void addCancel() {
        for (PayResultListener mListener : mPayResultListener) {
            try {
                mListener.onPayCancel();
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        }
    }

    // 支付失败
    public void addError() {
        for (PayResultListener mListener : mPayResultListener) {
            try {
                mListener.onPayError();
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        }
    }

}
