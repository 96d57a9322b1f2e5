/*
 * Video entry with id, cover image, title, video URL and duration, all held as strings as
 * received.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public
class VideoBean
    extends BaseBean {
    public String id;    //ID
    public String cover_image;    //封面图片
    public String title;    //标题
    public String video;    //视频URL地址
    public String second;    //时长
}
