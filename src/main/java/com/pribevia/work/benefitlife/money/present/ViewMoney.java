/*
 * Callback interface through which money results, empty results, user errors, bottom messages and
 * dialog requests reach a view.
 */
package com.pribevia.work.benefitlife.money.present;

import com.pribevia.work.benefitlife.bean.MoneyResult;

import java.util.List;

public interface ViewMoney {
    void onData(List<MoneyResult> scan);
    void showBottom(String msg);
    void noData();
    void onUserErr(String msg);
    void showDialog(String title,String confirm);
}
