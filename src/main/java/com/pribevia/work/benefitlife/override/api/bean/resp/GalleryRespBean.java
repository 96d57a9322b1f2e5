/*
 * Response envelope extending BaseRespBean, with the gallery payload wrapper parsed into its data
 * field.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.GalleryDataBean;

public
class GalleryRespBean
    extends BaseRespBean {
    public GalleryDataBean data;
}
