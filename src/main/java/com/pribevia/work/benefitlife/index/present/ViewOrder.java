/*
 * Callback contract for a view that receives lists of Source, Store and Order records, a second
 * Source list, and error and toast messages.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.Source;
import com.pribevia.work.benefitlife.bean.Store;

import java.util.List;

public interface ViewOrder {
    void setSource(List<Source> list);
    void onUserErr(String err);
    void setStore(List<Store> list);
    void setOrder(List<Order> list);
    void setLoc(List<Source> list);
    void onOrderToast(String err);
}
