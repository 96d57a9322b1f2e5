/*
 * Holds store time settings as three lists of time entries, for business days, business hours and
 * selling time, plus a list of hour strings.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.SaleTimeBean;

import java.util.List;

public class SaleTimeDataBean extends BaseBean {
    public List<SaleTimeBean> business_day;
    public List<SaleTimeBean> business_hours;
    public List<SaleTimeBean> selling_time;
    public List<String> hours_data;
}
