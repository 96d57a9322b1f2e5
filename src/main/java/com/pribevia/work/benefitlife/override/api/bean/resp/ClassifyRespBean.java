/*
 * Response envelope whose data field is a list of ClassifyBean entries rather than a wrapper
 * object.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ClassifyBean;

import java.util.List;

public
class ClassifyRespBean
    extends BaseRespBean {
    public List<ClassifyBean> data;
}
