/*
 * Callbacks CrashPresentImp uses for withdrawal lists, empty results, error codes, the amount
 * panel and result dialogs.
 */
package com.pribevia.work.benefitlife.crash.present;

import com.pribevia.work.benefitlife.bean.Crash;

import java.util.List;

public interface ViewCrash {
    void onSelect(List<Crash> list);
    void onData(List<Crash> crashes);
    void noData(String msg);
    void onUserErr(String code);
    void showBottom(String text);
    void showDialog(String code,String msg);
}
