/*
 * Declares one call that either queries or updates a worker's details.
 */
package com.pribevia.work.benefitlife.setting.present;

public interface WorkerDataInterface {
    //type=1查询，2修改
    public void  onData(String type, String name, String mobile, String isYy, String storeId);
}
