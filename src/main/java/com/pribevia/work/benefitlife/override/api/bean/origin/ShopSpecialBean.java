/*
 * Shop feature setting with a title, an int is_open flag and three labels, whose field names are
 * the JSON keys.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class ShopSpecialBean extends BaseBean {

    public String title;
    public int is_open;
    public String label_1;
    public String label_2;
    public String label_3;
}
