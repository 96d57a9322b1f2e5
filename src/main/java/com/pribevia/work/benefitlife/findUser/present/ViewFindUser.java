/*
 * Callbacks through which the presenter reports results and validation messages to the screen.
 */
package com.pribevia.work.benefitlife.findUser.present;

public interface ViewFindUser {

    //成功
    void onSuccess();
    //请求失败
    void onErr(String err);
    //字段前提示
    void onToast(String str);
}
