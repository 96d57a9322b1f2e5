/*
 * Presenter contract: validate the form fields for a given type, then send the matching request.
 */
package com.pribevia.work.benefitlife.findUser.present;

public interface FindUserPre {

    //判断字段的空及是否合法
    boolean onTest(String type, String userName, String phone, String pwd, String code);

    //发送验证码或重置密码
    void onFindUser(String type, String userName,String phone, String pwd, String code);
}
