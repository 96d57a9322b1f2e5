/*
 * Holds three int values named one, two and three on top of ParameterBean.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class GuideInfoBean extends ParameterBean {

    public int one;
    public int two;
    public int three;

}
