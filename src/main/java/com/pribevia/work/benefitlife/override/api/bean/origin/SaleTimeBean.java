/*
 * Named time window with id, title, start and end strings and an int state, all matched to JSON by
 * field name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class SaleTimeBean extends BaseBean {

    public String id;
    public String title;
    public String start;
    public String end;
    public int state;
}
