/*
 * Groups the parameters of one coupon rule: receive and use time windows, two int transfer flags,
 * limits and price values, all other fields kept as strings.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class CouponParamBean extends BaseBean {


    public String couonId;
    public String ruleIds;
    public String themeId;
    public String ruleDesc;
    public String recStaTime;//领取开始时间
    public String recEndTime;//领取结束时间
    public String useStaTime;//使用开始时间
    public String useEndTime;//使用结束时间
    public int isGive;//是否可以转增
    public int isReward;//是否可以转赠
    public String limitNum;//赠送次数，为零时，不限制
    public String limitPrice;//优惠券价格
    public String limitOneNum;//每人限领数，为零时不限制
    /**
     * The amount fields from here on are strings, so callers must parse them before doing
     * arithmetic or comparisons.
     */
    public String fullNume;//满减的满减数值
    public String couponPrice;//优惠券金额
    public String salePrice;//商品金额
    public String maxPlusPrice;//增量最大值
    public String plusPrice;//增加的增量


}
