/*
 * Wraps one arbitrary object in a BaseBean. obj is final and set once, and build only calls the
 * constructor. toString prints obj through String.valueOf.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class BundleBean extends BaseBean {

    public final Object obj;

    public BundleBean(Object obj) {
        this.obj = obj;
    }

    public static BundleBean build(final Object obj) {
        return new BundleBean(obj);
    }
}
