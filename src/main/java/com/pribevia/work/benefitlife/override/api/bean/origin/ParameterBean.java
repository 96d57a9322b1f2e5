/*
 * Base for beans that carry an Android target address plus a map of arbitrary parameters; several
 * models below extend it.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.Map;

public class ParameterBean extends BaseBean {

    public String androidAddress;
    public Map<String, Object> androidParam;
}
