/*
 * Adds a title and a picture string to ParameterBean.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class ManageItemBean extends ParameterBean {

    public String title;
    public String pic;

}
