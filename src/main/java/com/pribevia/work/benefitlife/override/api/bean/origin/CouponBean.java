/*
 * Plain field model for one coupon record; with no @SerializedName annotations, Gson matches each
 * JSON key to the field name exactly, so renaming a field changes which key is read.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class CouponBean extends BaseBean {

    public String couponId;
    public String useDesc;
    public String price;
    public String couponPrice;
    public String salePrice;
    public int couponStatus;
    public int state;
    public String couponIdent;
    public String statusDesc;
    public String receiveDesc;
    public String giftDesc;
    public String couponDesc;
    public String browseDesc;
    public String displayRack;
    public String wechatMoments;
    public String friendCircle;
    public String qrCode;
    public String marketEffect;
    public String objId;
    public String extenId;
    public int isExten;
    public int isExtConupon;
    public int marketType;
    /**
     * Nested share data, parsed as its own ShareBean object rather than as flat fields.
     */
    public ShareBean shareData;
    public String echoDisplay;
    public boolean isChoosed;
    public boolean isSelected;

}
