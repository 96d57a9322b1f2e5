/*
 * Receives a password change's success, rejected reply code, or error message.
 */
package com.pribevia.work.benefitlife.setting.present;

public interface ViewChangePwd {


    void onError(String msg);

    void onUserErr(String code);

    void setConfirm();
}
