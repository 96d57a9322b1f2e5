/*
 * Plain field model with get, back, left and total strings, a product name, id and picture, and
 * scope and time each held both as text and as an int type, with no JSON key renaming.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class RedExtendBean extends ParameterBean {

    public String get;
    public String back;
    public String left;
    public String total;

    public String name;
    public String proId;
    public String pic;

    public String scopeStr;
    public int scopeType;
    public String timeStr;
    public int timeType;
    public String id;
    public int state;
}
