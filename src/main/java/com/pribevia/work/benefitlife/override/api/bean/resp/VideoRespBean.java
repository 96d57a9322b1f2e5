/*
 * Response envelope carrying a VideoDataBean as its data payload beside the inherited BaseRespBean
 * members.
 */
package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VideoDataBean;

public class VideoRespBean extends BaseRespBean {

    public VideoDataBean data;
}
