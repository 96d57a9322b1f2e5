/*
 * Two ImageBean lists, album and logo, declared in one statement and sharing the element type.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ImageBean;

import java.util.List;

public class GalleryDataBean extends BaseBean {
    public List<ImageBean> album, logo;
}
