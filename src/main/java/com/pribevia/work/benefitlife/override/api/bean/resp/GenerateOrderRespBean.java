/*
 * Response whose data is an untyped map, so callers read order fields by key.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;

import java.util.Map;

public
class GenerateOrderRespBean
    extends BaseRespBean {
    public Map<String, ?> data;
}
