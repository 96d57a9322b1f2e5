/*
 * Model for one goods entry whose field names already match the server keys, so Gson needs no
 * annotations; on_line is the only int field, and every other field is a string.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class HotGoodsBean extends ParameterBean {

    public int on_line;
    public String pid;
    public String num;
    public String proname;
    public String propicpath;
    public String propurveynum;
    public String prounitprice;
    public String market_price;
    public String click_num;
    public String use_num;
    public String displayRack;
    public String wechatMoments;
    public String friendCircle;
    public String qrCode;
    public String state;

}
