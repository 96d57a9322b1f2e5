/*
 * Presenter contract: initData loads a worker for a mode, and changeData submits the form for add
 * or update.
 */
package com.pribevia.work.benefitlife.workerManager.addworker;

public interface AddWorkerPre {
    void initData(String type,String oid);

    void changeData(String type,String oid,String userName,String name,String mobile,String is_yy,String storeId,String is_dianzhang,String password);
}
