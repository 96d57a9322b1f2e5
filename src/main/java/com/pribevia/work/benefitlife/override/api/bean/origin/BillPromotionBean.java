/*
 * Promotion settings. The discounts and preDayTitle are text, while status, preDay and isOrder are
 * ints that stay 0 when absent.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class BillPromotionBean extends BaseBean {

    public int status;
    public String comDiscount;
    public String preDiscount;
    public int preDay;
    public String preDayTitle;
    public String firstDiscount;
    public int isOrder;
}
