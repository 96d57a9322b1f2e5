package com.pribevia.work.benefitlife.storeMananger.storeinfo;

import com.pribevia.work.benefitlife.bean.Store;

import java.util.List;

/**
 * Callbacks of StoreInfoPreImp for the store detail screen.
 */
public interface ViewStoreInfo {
    /**
     * The store's details; the first element is the store.
     */
    void getInitData(List<Store> data);

    /**
     * The store was added or saved.
     */
    void change();

    /**
     * The details could not be loaded.
     */
    void error();

    /**
     * Server message of a failed request.
     */
    void onToastStore(String msg);

    /**
     * "404" session expired, "405" logged in elsewhere.
     */
    void onUserErr(String code);
}
