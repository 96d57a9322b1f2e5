/*
 * Advertisement item on top of ParameterBean. id and Id are distinct fields, because Java and Gson
 * names are case-sensitive.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class AdvertiseArrBean extends ParameterBean {

    public String id;
    public String pic;
    public String title;
    public String explain;
    public String Id;
    public String type;
    public String is_html;
    public String htmlLink;
    public String url;
}
