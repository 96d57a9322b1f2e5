/*
 * Declares the order screen's two requests: a store list, and orders filtered by state, type, page
 * and several other criteria.
 */
package com.pribevia.work.benefitlife.index.present;

import java.util.List;

/**
 * 订单模块处理接口
 */
public interface OrderPresent {

    void getStore();

    void getOrderInfo(String state, String type, int page, String member_key, String order_id, String store_id, List<String> zhuohao, List<String> time, String date);
}
