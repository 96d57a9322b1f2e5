/*
 * Contract for asking the data layer to search workers or stores, or to remove workers.
 */
package com.pribevia.work.benefitlife.workerManager.present;

import java.util.List;

public interface DataWorkerInter {
    void getData(String name, String type, List<String> stores);
    void getRemoveData(List<String> workerIds);
}
