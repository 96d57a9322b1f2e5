/*
 * Receives one of three payment outcomes, success, cancel or error, with no arguments.
 */
package com.pribevia.work.benefitlife.override.callback;

public interface PayResultListener {

    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付取消
     */
    void onPayCancel();

    /**
     * 支付出错
     */
    void onPayError();
}
