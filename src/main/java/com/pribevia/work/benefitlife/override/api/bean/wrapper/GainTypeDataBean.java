/*
 * Payload holding a single list of GainType entries under the field gainTypes.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.GainType;

import java.util.List;

public class GainTypeDataBean extends BaseBean {
    public List<GainType> gainTypes;
}
