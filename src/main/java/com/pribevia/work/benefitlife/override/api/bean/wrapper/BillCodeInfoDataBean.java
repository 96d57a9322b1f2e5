/*
 * Payload with an integer status, two title strings and a list of BillCodeInfoBean entries.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillCodeInfoBean;

import java.util.List;

public class BillCodeInfoDataBean extends BaseBean {

    /**
     * Gson fills this int from the JSON key accountSt.
     */
    @SerializedName("accountSt")
    public int status;
    public String oneTitle;
    public String twoTitle;
    /**
     * Gson reads this list from the JSON key downInfo.
     */
    @SerializedName("downInfo")
    public List<BillCodeInfoBean> beans;
}
