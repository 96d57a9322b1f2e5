/*
 * Pairs a display type name with its int type value.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class GainType extends BaseBean {

    public String typeName;
    public int typeValue;

}
