/*
 * Payload with two ExtendBean lists, sup and sub, filled from renamed JSON keys, plus the string
 * ids subId and bigId.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendBean;

import java.util.List;

public class ExtendDataBean extends BaseBean {

    /**
     * From JSON key huiClassList.
     */
    @SerializedName("huiClassList")
    public List<ExtendBean> sup;
    /**
     * From JSON key huiSubClassList.
     */
    @SerializedName("huiSubClassList")
    public List<ExtendBean> sub;
    public String subId;
    public String bigId;
}
