/*
 * Groups a named set of BillHotGalleryBean items and picks a cover image for the group. build sets
 * the name and the list first, then buildImage takes the first item's image as text for the cover.
 * A null or empty list leaves image null, because a new bean starts without one.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.List;

public class GallerySelectorBean extends BaseBean {

    public String name;
    public String image;

    public List<BillHotGalleryBean> beans;

    public GallerySelectorBean setName(String name) {
        this.name = name;
        return this;
    }

    public GallerySelectorBean setImage(String image) {
        this.image = image;
        return this;
    }

    public GallerySelectorBean setBeans(List<BillHotGalleryBean> beans) {
        this.beans = beans;
        return this;
    }

    private GallerySelectorBean buildImage() {
        try {
            if (null != beans && !beans.isEmpty()) {
                image = String.valueOf(beans.get(0).image);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    public static GallerySelectorBean build(String n, List<BillHotGalleryBean> beans) {
        return new GallerySelectorBean().setName(n).setBeans(beans).buildImage();
    }

}
