/*
 * Key and value pair with an optional id and an int state, each mapped to the JSON key of the same
 * name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class KeyValueBean extends BaseBean {

    @SerializedName("state")
    public int state;

    @SerializedName("id")
    public String id;

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;

    public KeyValueBean() {
    }

    /**
     * The three-argument constructor delegates here and then sets id, so state stays 0 in every
     * constructor unless it is set later.
     */
    public KeyValueBean(String key, String value) {
        this();
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(String id, String key, String value) {
        this(key, value);
        this.id = id;
    }

}
