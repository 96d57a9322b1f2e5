/*
 * Declares one password-change call taking type, oid, opass, npass and mpass.
 */
package com.pribevia.work.benefitlife.setting.present;

public interface ChangePwdPre {
    public void changePwd(String type,String oid,String opass,String npass,String mpass);

}
