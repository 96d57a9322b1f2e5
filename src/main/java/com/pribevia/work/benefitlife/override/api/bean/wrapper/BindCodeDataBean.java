/*
 * Declares no members of its own; it is a BillCodeBean under a wrapper-package name.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.BillCodeBean;

public class BindCodeDataBean extends BillCodeBean {
}
