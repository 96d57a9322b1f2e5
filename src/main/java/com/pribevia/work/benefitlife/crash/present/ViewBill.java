/*
 * Callbacks through which BillPresentImp delivers bills, server messages and login-related error
 * codes.
 */
package com.pribevia.work.benefitlife.crash.present;

import com.pribevia.work.benefitlife.bean.Bill;

import java.util.List;

public interface ViewBill {
    void showData(List<Bill> bills);
    void onShow(String msg);
    void onUserErr(String code);
}
