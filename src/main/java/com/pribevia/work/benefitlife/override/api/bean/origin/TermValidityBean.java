/*
 * Selectable option with id, name, discount, price text and flags; its constructors build it from
 * a name plus an optional discount and selection state.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class TermValidityBean extends BaseBean {

    public int id;
    public String name;
    public String discount;

    public String price;
    public String priceUnit;
    public String isRight;
    public String grayDesc;
    public String password;

    public boolean selected;

    public TermValidityBean() {
        super();
    }

    public TermValidityBean(String name) {
        this();
        this.name = name;
    }

    public TermValidityBean(String name, String discount) {
        this(name);
        this.discount = discount;
    }

    /**
     * Chains through the one-argument constructor, so discount stays null.
     */
    public TermValidityBean(String name, boolean selected) {
        this(name);
        this.selected = selected;
    }

    /**
     * Sets name, then discount, then selected, each constructor delegating to the simpler one down
     * to the no-argument one.
     */
    public TermValidityBean(String name, String discount, boolean selected) {
        this(name, discount);
        this.selected = selected;
    }
}
