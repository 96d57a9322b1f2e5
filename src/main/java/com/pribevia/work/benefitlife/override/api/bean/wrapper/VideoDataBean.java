/*
 * Wraps a list of video entries in the items field and adds nothing else to BaseBean.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VideoBean;

import java.util.List;

public class VideoDataBean extends BaseBean {
    public List<VideoBean> items;
}
