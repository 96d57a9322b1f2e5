/*
 * Carries an order summary with its money and count values kept as strings and its goods as a
 * list; with no annotations, each field name must match its data key exactly.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VerifyOrderBean;

import java.util.List;

public class VerifyOrderDataBean extends BaseBean {
    public String total_price;

    public String goods_num;

    public String ddlj_money;

    public String pay_price;

    public String order_id;

    public String is_hx;

    public List<VerifyOrderBean> goods_info;
}
