/*
 * Card option model with a string type code, display texts, is_open and status ints and a selected
 * boolean.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class HuiCardBean extends ParameterBean {

    /**
     * 1 开通会员
     * 2 优惠名片
     * 3 领取名片
     * 4 限量商品
     * 5 卡券
     */
    public String type;
    public String name;
    public String title;
    public String icon;
    public String desc;
    public String set;
    public int is_open;
    public int status;
    public boolean selected;

}
