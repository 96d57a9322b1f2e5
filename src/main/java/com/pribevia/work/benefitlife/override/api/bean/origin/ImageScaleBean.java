/*
 * Crop settings holding a force flag plus a width and height read from the short JSON keys w and
 * h.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class ImageScaleBean extends BaseBean {

    /**
     * 是否强制裁剪
     */
    public boolean force;

    /**
     * 宽度
     */
    @SerializedName("w")
    public int width;

    /**
     * 高度
     */
    @SerializedName("h")
    public int height;

}
