package com.pribevia.work.benefitlife.setting.present;

import com.pribevia.work.benefitlife.bean.WorkerInfo;

import java.util.List;

/**
 * onUpdated gets the message after an update; onShow gets query results.
 */
public interface WorkerInterface {


    void onUpdated( String msg);

    void onShow( List<WorkerInfo> workerInfo);

    void onError(String msg);

    void onUserErr(String code);
}
