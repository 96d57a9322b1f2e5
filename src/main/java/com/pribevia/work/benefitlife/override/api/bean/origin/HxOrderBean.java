/*
 * Order entry whose snake_case field names match JSON keys directly; is_hx is an int flag and both
 * price fields stay strings.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class HxOrderBean extends BaseBean {

    public int is_hx;
    public String num;
    public String pro_name;
    public String pro_pic;
    public String order_id;
    public String price_y;
    public String closing_date;
    public String price;

}
