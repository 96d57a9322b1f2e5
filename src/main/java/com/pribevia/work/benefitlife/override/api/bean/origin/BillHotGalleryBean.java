/*
 * One gallery image entry. The update overloads reassign groups of fields and return this, and
 * each one ends in update(int status), so status is the last field written. status starts at -1
 * until an update sets it.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class BillHotGalleryBean extends BaseBean {

    public int type;
    public boolean master;
    public Object image;
    public String uri;
    public boolean origin;
    public String id;
    public String cropPath;
    public int cropState;
    public String thumbnail;
    public boolean selected;
    public String time;
    public int status = -1;

    public BillHotGalleryBean() {
    }

    public BillHotGalleryBean(Object image) {
        this();
        this.image = image;
    }

    public BillHotGalleryBean(int type, Object image) {
        this(image);
        this.type = type;
    }

    public static BillHotGalleryBean build(final String id, final String uri) {
        // Through update(String) this resolves to the status and uri overload. So build("7", "u")
        // gives id "7", uri "u", type 0 and status 1, and leaves image null.
        return new BillHotGalleryBean().update(id, uri);
    }

    public BillHotGalleryBean reset() {
        // Clears only the master flag.
        this.master = false;
        return this;
    }

    public BillHotGalleryBean update(int type, Object image, boolean master) {
        update(type, image);
        this.master = master;
        return this;
    }

    /**
     * Clears uri and master and sets status back to -1 before storing type and image.
     */
    public BillHotGalleryBean update(int type, Object image) {
        this.uri = null;
        this.type = type;
        this.image = image;
        this.master = false;
        return update(-1);
    }

    public BillHotGalleryBean update(BillHotGalleryBean bean) {
        // A null argument returns this unchanged. Otherwise it copies type and image, and the
        // Object-typed image selects the update(int, Object) overload.
        return bean == null ? this : update(bean.type, bean.image);
    }

    public BillHotGalleryBean update(String image) {
        // update(int, String) is more specific than update(int, Object), so this call sets type 0,
        // uri to the argument and status 1. image is left as it was.
        return update(1, image);
    }

    public BillHotGalleryBean update(String id, String image) {
        this.id = id;
        return update(image);
    }

    public BillHotGalleryBean update(int status, String uri) {
        // Leaves image and master untouched.
        this.type = 0;
        this.uri = uri;
        return update(status);
    }

    public BillHotGalleryBean update(int status) {
        this.status = status;
        return this;
    }
}
