/*
 * Declares the withdrawal actions: filtering, paging, choosing an amount and confirming.
 */
package com.pribevia.work.benefitlife.crash.present;

public interface CrashPresent {
    void onSelect(String all,String month);
    void onMoney(int page);
    void onCrash(String money);
    void confirm(String crash_money);
}
