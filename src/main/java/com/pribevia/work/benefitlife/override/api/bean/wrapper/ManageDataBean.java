/*
 * Extends ParameterBean and also nests a second ParameterBean in manageShow, next to titles, names
 * and a ManageSecondBean list.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.ManageSecondBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

import java.util.List;

public class ManageDataBean extends ParameterBean {

    public String title;
    public String subTitle;
    public String firstName;
    public String butName;
    /**
     * A separate ParameterBean instance, distinct from the fields this object inherits.
     */
    public ParameterBean manageShow;
    public List<ManageSecondBean> second;
}
