/*
 * Holds an id, title and path on top of ParameterBean.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class InfoBean extends ParameterBean {

    public String id;
    public String title;
    public String path;

}
