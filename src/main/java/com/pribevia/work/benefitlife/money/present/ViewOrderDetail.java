/*
 * Callback interface that receives order detail rows, an empty result or a user error.
 */
package com.pribevia.work.benefitlife.money.present;

import com.pribevia.work.benefitlife.bean.CrashDetail;

import java.util.List;

public interface ViewOrderDetail {
    void onData(List<CrashDetail> scan);
    void onNoData();
    void onUserErr(String msg);
}
