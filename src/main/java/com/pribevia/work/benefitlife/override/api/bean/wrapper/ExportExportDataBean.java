/*
 * Payload wrapping a single MemberExportBean in the field active.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MemberExportBean;

public class ExportExportDataBean extends BaseBean {

    public MemberExportBean active;
}
