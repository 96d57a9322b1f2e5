/*
 * Goods entry on top of ParameterBean. status and state are separate int fields, and the display
 * titles come as ready text.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class BillIncreaseBean extends ParameterBean {

    public int status;
    public int state;
    public String goodsId;
    public String goodsName;
    public String goodsPic;
    public String price;
    public String validDate;
    public String addSum;
    public String stateTitle;
    public String priceTitle;
}
