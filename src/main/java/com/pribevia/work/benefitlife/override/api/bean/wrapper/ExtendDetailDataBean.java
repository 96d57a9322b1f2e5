/*
 * Payload wrapping a single ExtendInfoBean in the field info.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendInfoBean;

public class ExtendDetailDataBean extends BaseBean {

    public ExtendInfoBean info;
}
