/*
 * Display entry holding text, a font colour, state, name and a background colour or image, all as
 * strings.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class MarketIndexBean extends ParameterBean {

    public String title;
    public String content;
    public String fontColor;
    public String state;
    public String name;
    public String background;
    public String backgroundImg;

}
