/*
 * Theme image option with id, image URL and description, and with isSelected and isSelf held as
 * ints rather than booleans.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class ThemeBean extends BaseBean {

    public String id;
    public String imgUrl;
    public String imgDesc;

    public int isSelected;
    public int isSelf;
}
