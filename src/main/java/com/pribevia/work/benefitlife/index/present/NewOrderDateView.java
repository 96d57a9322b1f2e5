/*
 * Callbacks that NewOrderDatePre uses: onNewToast for a code and message, and getDateList for a
 * successful reply.
 */
package com.pribevia.work.benefitlife.index.present;

import com.pribevia.work.benefitlife.override.api.bean.resp.OrderRespBean;

public interface NewOrderDateView {
    void onNewToast(String status, String ok);

    void getDateList(OrderRespBean orderRespBean);
}
