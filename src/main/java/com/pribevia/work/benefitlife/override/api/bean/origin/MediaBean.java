package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

/**
 * Media metadata read by MediaHelper: duration in milliseconds, video width and height in
 * pixels (0 when the source has no such key).
 */
public
class MediaBean
    extends BaseBean {
    public long duration;    //时长（毫秒）
    public int width;    //宽
    public int height;    //高

    public MediaBean(long duration, int width, int height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }
}
