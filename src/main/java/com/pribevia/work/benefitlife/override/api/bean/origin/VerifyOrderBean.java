/*
 * Order line with prices and product name, picture and quantity, all kept as strings, including
 * the quantity.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public
class VerifyOrderBean
    extends BaseBean {
    public String price;
    public String pay_price;
    public String price_y;
    public String pro_name;    //商品名称
    public String pro_pic;    //商品图片
    public String pro_num;    //商品数量
}
