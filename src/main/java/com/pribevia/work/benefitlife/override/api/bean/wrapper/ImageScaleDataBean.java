/*
 * Payload with two ImageScaleBean entries, main and sub, each read from a differently named JSON
 * key.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ImageScaleBean;

public class ImageScaleDataBean extends BaseBean {
    /**
     * Gson fills this from the key main_pic.
     */
    @SerializedName("main_pic")
    public ImageScaleBean main;
    /**
     * Gson fills this from the key sub_pic.
     */
    @SerializedName("sub_pic")
    public ImageScaleBean sub;

}
