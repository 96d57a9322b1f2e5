/*
 * Callbacks a search presenter uses to show orders, refresh, or report errors.
 */
package com.pribevia.work.benefitlife.search.present;

import com.pribevia.work.benefitlife.bean.Order;

import java.util.List;

public interface SearchView{

    void showStatusData(List<Order> data);

    void onReShow();

    void toastInfo(String code, String msg);
}
