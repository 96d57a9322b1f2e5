/*
 * Push message model with a code, a sound flag read from is_sound, an int type and a ParameterBean
 * payload.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class PushBean extends BaseBean {

    public final static int TYPE_0 = 0;
    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;

    @SerializedName("push_code")
    public String pushCode;
    @SerializedName("is_sound")
    public int sound;

    /**
     * Starts at -1, outside TYPE_0 to TYPE_2, so an instance whose type was never set matches none
     * of the constants.
     */
    public int type = -1;
    public ParameterBean data;
}
