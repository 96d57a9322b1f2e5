/*
 * Gson model for one device: devId, devName, devToken, linkAndroid and linkIos are read into did,
 * name, token, android and ios, while id keeps its JSON name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class DeviceBean extends BaseBean {

    public String id;

    @SerializedName("devId")
    public String did;

    @SerializedName("devName")
    public String name;

    @SerializedName("devToken")
    public String token;

    @SerializedName("linkAndroid")
    public String android;

    @SerializedName("linkIos")
    public String ios;

}
