/*
 * Payload holding a single list of CategoryBean entries under the field list.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CategoryBean;

import java.util.List;

public class CategoryDataBean extends BaseBean {

    public List<CategoryBean> list;
}
