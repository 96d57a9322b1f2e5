/*
 * Payload with one string field, official.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class HomeDataBean extends BaseBean {
    public String official;
}
