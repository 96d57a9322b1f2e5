/*
 * Message with text content and a picture read from the pic key into image.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class MessageBean extends ParameterBean {

    public String content;

    @SerializedName("pic")
    public String image;

}
