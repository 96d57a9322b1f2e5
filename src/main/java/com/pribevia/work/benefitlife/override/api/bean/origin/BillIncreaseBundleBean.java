/*
 * Goods bundle in which every value is text. The update methods store only the first of any values
 * passed and return this for chaining.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class BillIncreaseBundleBean extends BaseBean {

    public String goodsName;//商品标题
    public String goodsPic;//商品封面
    public String price;//商品售价
    public String costPrice;//商品成本价
    public String buyWhere;// 购买方式
    public String buyStateTime;//购买开始时间
    public String buyEndTime;//购买结束时间
    public String buyLimitSum;//购买限制数量
    public String buySum;//购买数量
    public String pickup;//自提功能
    public String pickupName;//自提点名字
    public String image;//商品广告图

    public BillIncreaseBundleBean updateGoodsPic(String... values) {
        // With no values or a null array the field is set to null. Any extra values are ignored.
        goodsPic = values != null && values.length > 0 ? values[0] : null;
        return this;
    }

    public BillIncreaseBundleBean updateImage(String... values) {
        image = values != null && values.length > 0 ? values[0] : null;
        return this;
    }

    public BillIncreaseBundleBean updateBuyNumber(String... values) {
        // Writes the same value to both buyLimitSum and buySum. updateBuyNumber() gives "0" to
        // both, and updateBuyNumber("5", "9") gives "5" to both.
        String value = "0";
        if (values != null && values.length > 0) {
            value = values[0];
        }
        buyLimitSum = value;
        buySum = value;
        return this;
    }
}
