/*
 * Presenter operations for the store screen: fetching a filtered list and removing stores by id.
 */
package com.pribevia.work.benefitlife.storeMananger.store;

import java.util.List;

public interface StorePre {
    void getStoreList(String keyword,String type,String bigClass,List<String> smaClass);
    void removeStore(List<String> list);
}
