/*
 * Callback contract for a view that receives a list of Worker records and error messages.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.Worker;

import java.util.List;

public interface ViewSetting {
    void onUserErr(String err);
    void setErr(String err);
    void setUserInfo(List<Worker> list);
}
