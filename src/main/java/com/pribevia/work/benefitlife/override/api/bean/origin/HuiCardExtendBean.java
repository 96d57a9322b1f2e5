/*
 * Flat set of pricing and display fields for one card offer; marketType is the only int, so any
 * numeric use of the price strings needs parsing first.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class HuiCardExtendBean extends BaseBean {


    public String objId;
    public String extenId;
    public String marketEffect;
    public String couponDesc;
    public String salePrice;
    public String couponPrice;
    public int marketType;
    public String price;
    public String cardName;
    public String floorPrice;
    public String platfNum;
    public String echoDisplay;


}
