/*
 * Callbacks the store presenter uses to hand results to the screen: store or type lists, removal
 * success, and error codes.
 */
package com.pribevia.work.benefitlife.storeMananger.store;

import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.bean.StoreType;

import java.util.List;

public interface ViewStore {
    void showStore(List<Store> data);
    void showType(List<StoreType> data);

    void onNodata();
    void remove();
    void onUserErr(String code);
}
