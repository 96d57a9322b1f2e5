/*
 * Holds an id together with two URL strings, simUrl and bigUrl.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class BillCodeBean extends BaseBean {

    public String id;
    public String simUrl;
    public String bigUrl;
}
