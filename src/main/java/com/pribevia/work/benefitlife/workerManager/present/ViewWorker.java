/*
 * Callbacks through which the worker screen receives worker or store lists, removal success, an
 * error code, or no data.
 */
package com.pribevia.work.benefitlife.workerManager.present;

import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.bean.Worker;

import java.util.List;

public interface ViewWorker {
    void getWorker(List<Worker> list);
    void getStore(List<Store> list);
    void getRemove();
    void onUserErr(String s);
    void onNodata();
}
