/*
 * Fee row adding kilometre and title strings to FeeBean.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class FeeTitleBean extends FeeBean {

    public String kilometre;
    public String title;

}
