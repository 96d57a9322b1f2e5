/*
 * Unannotated payload whose snake_case and camelCase field names are used as they stand, grouping
 * class ids and names, two int flags, several strings, a discount string list and HuiCardBean
 * entries both single and listed.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean;

import java.util.List;

public class HuiCardDataBean extends BaseBean {
    public String bus_class_id;
    public String bus_class_name;
    public String bus_sclass_id;
    public String bus_sclass_name;
    /**
     * bus_open and hui_open are ints, not booleans, so callers test their numeric values.
     */
    public int bus_open;
    public int hui_open;
    public String title;
    public String set;
    public HuiCardBean setTakeAway;
    public String tipsContent;
    public List<String> discount;
    public List<HuiCardBean> setContent;
    public List<HuiCardBean> extenData;
    /**
     * Float bounds min_set and max_set each pair with a text field on the next line.
     */
    public float min_set, max_set;
    public String min_set_txt, max_set_txt;
    public HuiCardBean bannerData;
}
