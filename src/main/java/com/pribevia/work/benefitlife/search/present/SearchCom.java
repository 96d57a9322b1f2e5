/*
 * Contract for starting an order search by status and text.
 */
package com.pribevia.work.benefitlife.search.present;

public interface SearchCom{
    //网络请求
    void searchOrder(String status, String text);
}
