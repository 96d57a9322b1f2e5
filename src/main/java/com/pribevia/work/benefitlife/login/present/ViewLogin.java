package com.pribevia.work.benefitlife.login.present;

import com.pribevia.work.benefitlife.bean.Login;

import java.util.List;

/**
 * Screen callbacks: onToast for input checks, onSuccess with the server's list, onErr for server
 * or network failures.
 */
public interface ViewLogin {
    void onToast(String msg);
    void onSuccess(List<Login> list);
    void onErr(String msg);
}
