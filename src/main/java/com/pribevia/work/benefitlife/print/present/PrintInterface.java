/*
 * Declares the request that loads a store's printer list.
 */
package com.pribevia.work.benefitlife.print.present;

public interface PrintInterface {
    //获取打印机列表
    void getData(String type, String store_id, String print_mode, String order_mode, String print_count);
}
