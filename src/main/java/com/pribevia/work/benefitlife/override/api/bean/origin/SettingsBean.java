/*
 * Settings row with icon, title, describe and more text, plus the inherited address and parameter
 * map.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class SettingsBean extends ParameterBean {

    public String icon;
    public String title;
    public String describe;
    public String more;
}
