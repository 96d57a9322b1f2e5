/*
 * Selectable range entry holding a name, an item id and a select flag stored as an int.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class RangeItemBean extends BaseBean {
    public String name;
    public int itemId;
    public int select;
}
