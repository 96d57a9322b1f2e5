/*
 * Response envelope extending BaseRespBean, whose data field holds the category payload wrapper
 * object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CategoryDataBean;

public
class CategoryRespBean
    extends BaseRespBean {
    public CategoryDataBean data;
}
