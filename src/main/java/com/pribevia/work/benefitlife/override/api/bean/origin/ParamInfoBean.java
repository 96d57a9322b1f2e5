/*
 * Simple id-and-name model whose text form is its name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

public class ParamInfoBean extends BaseBean {

    public int Id;
    public String name;

    /**
     * Returns name passed through StringHandler.defVal, so string conversion yields the name
     * rather than the Object default.
     */
    @Override
    public String toString() {
        return StringHandler.defVal(name);
    }
}
