/*
 * Receives store search outcomes: a result list, a non-200 reply code, or a failed request.
 */
package com.pribevia.work.benefitlife.setting.present;

import com.pribevia.work.benefitlife.bean.Store;

import java.util.List;

public interface ViewBelongStore {

    public void setStore(List<Store> store);

    public void onUserErr(String code);

    public void onErr();
}
