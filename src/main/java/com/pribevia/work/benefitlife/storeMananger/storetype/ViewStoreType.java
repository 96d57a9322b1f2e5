package com.pribevia.work.benefitlife.storeMananger.storetype;

import com.pribevia.work.benefitlife.bean.StoreType;

import java.util.List;

/**
 * Callbacks of StoreTypePreImp for the store category chooser.
 */
public interface ViewStoreType {
    void setList();

    /**
     * The category tree (big classes with their small classes).
     */
    void onShow(List<StoreType> list);

    void onNodata();

    /**
     * Server message of a failed request, or the network failure text.
     */
    void onToastStore(String msg);

    /**
     * "404" session expired, "405" logged in elsewhere.
     */
    void onUserErr(String code);
}
