/*
 * Response envelope extending BaseRespBean, whose data field holds the image scale payload
 * wrapper.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ImageScaleDataBean;

public
class ImageScaleRespBean
    extends BaseRespBean {
    public ImageScaleDataBean data;
}
