/*
 * Login contract: check the form input, send the login request, and read trimmed text from an
 * EditText.
 */
package com.pribevia.work.benefitlife.login.present;

import android.widget.EditText;

public interface LoginPresent {
    boolean onTest(String userName,String workNum,String passWord,String type);
    void onLogin(String userName,String workNum, String passWord,String type);
    String getData(EditText editText);
}
