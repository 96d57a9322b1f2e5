/*
 * Card entry. Prices and descriptions are kept as text, and the flags are either booleans
 * (isChoosed, isSelected) or ints (isExten, isExtConupon, state, couponStatus).
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class CardBean extends BaseBean {

    public boolean isChoosed;
    public boolean isSelected;
    public String cardName;
    public String timesDesc;
    public String cardVip;
    public String price;
    public String salePrice;
    public String extenId;
    public String cardId;
    public String cardTimes;
    public String objId;
    public int isExten;
    public int isExtConupon;
    public int marketType;
    public String marketEffect;
    public String originaPrice;
    public String friendCircle;
    public String displayRack;
    public String wechatMoments;
    public String qrCode;
    public int state;
    public String statusDesc;
    public String saleDesc;
    public int couponStatus;

    /**
     * Filled by Gson from a nested JSON object, and null when that key is absent.
     */
    public ShareBean shareData;
}
