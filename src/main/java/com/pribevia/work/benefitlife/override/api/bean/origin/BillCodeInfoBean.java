/*
 * Adds title, desc, pic and clickTitle text to ParameterBean's fields.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class BillCodeInfoBean extends ParameterBean {

    public String title;
    public String desc;
    public String pic;
    public String clickTitle;
}
