/*
 * Contract for reading an input field's text and submitting a password change with its
 * confirmation.
 */
package com.pribevia.work.benefitlife.repwd.present;

import android.widget.EditText;

public interface RePwdPresent {
    String getData(EditText editText);

    void rePwd(String pwd, String repwd, String phone, String verifyCode);
}
