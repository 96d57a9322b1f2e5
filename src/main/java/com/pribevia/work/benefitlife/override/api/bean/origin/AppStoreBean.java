/*
 * Holds a version string and a params string, with no behaviour beyond BaseBean's.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class AppStoreBean extends BaseBean {

    public String version;
    public String params;
}
