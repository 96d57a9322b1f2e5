/*
 * Callbacks RecordPresentImp uses to deliver records, server messages and login-related error
 * codes.
 */
package com.pribevia.work.benefitlife.crash.present;

import com.pribevia.work.benefitlife.bean.Recorded;

import java.util.List;

public interface ViewRecord {
    void showData(List<Recorded> records);
    void onShow(String msg);
    void onUserErr(String code);
}
