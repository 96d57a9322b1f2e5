/*
 * Describes one selectable action entry. The constructors fill progressively more fields, and
 * selected starts false.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class BillActionBean extends BaseBean {

    public String name;
    public String describe;
    /**
     * The resource id is kept as text, not as an int.
     */
    public String resId;
    public String action;
    public boolean selected;

    public BillActionBean() {
    }

    public BillActionBean(String name) {
        this.name = name;
    }

    public BillActionBean(String name, String describe, String resId, String action) {
        this.name = name;
        this.describe = describe;
        this.resId = resId;
        this.action = action;
    }

    public BillActionBean(String name, String describe, String resId) {
        // Fills action with the fixed label "添加活动" ("add activity") when no action is given.
        this(name, describe, resId, "添加活动");
    }
}
