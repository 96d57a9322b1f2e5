/*
 * Adds nothing to TenantBundleBean; it is a separate type with the same fields and methods.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class TenantInfoBean extends TenantBundleBean {
}
