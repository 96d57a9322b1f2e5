/*
 * Callbacks the presenter uses to hand the screen loaded data, a finished change, or an error.
 */
package com.pribevia.work.benefitlife.workerManager.addworker;

import com.pribevia.work.benefitlife.bean.WorkerInfo;

import java.util.List;

public interface ViewAddWorker {
    void getInitData(List<WorkerInfo> data);

    void change();
    void error();

    void onToastErr(String msg);
    void onUserErr(String code);
}
