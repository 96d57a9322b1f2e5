/*
 * Selectable text option whose constructors set only content, or a name with its selected state,
 * leaving the other fields at their defaults.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class TextSelectBean extends BaseBean {

    public String id;
    public String name;

    public String content;
    public boolean isSelf;

    public boolean selected;

    /**
     * Id is an int distinct from the String id; JSON keys Id and id reach different fields.
     */
    public int Id;

    public TextSelectBean() {
        super();
    }

    public TextSelectBean(String content) {
        super();
        this.content = content;
    }

    public TextSelectBean(String name, boolean selected) {
        super();
        this.name = name;
        this.selected = selected;
    }
}
