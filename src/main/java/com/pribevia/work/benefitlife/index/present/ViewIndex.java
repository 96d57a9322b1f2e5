/*
 * Callbacks that IndexPresentImp uses to report an update check: a code and message, or the update
 * data list.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.override.api.bean.wrapper.UpdateDataBean;

import java.util.List;

public interface ViewIndex {
    void showToast(String code, String msg);

    void showData(List<UpdateDataBean> dataBeen);
}
