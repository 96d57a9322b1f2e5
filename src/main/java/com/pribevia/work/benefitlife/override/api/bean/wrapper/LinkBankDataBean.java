/*
 * Payload pairing a LinkBankBean list with a CityBankBean list, both read by Gson from snake_case
 * JSON keys.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CityBankBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.LinkBankBean;

import java.util.List;

public class LinkBankDataBean extends BaseBean {

    /**
     * From JSON key bank_list.
     */
    @SerializedName("bank_list")
    public List<LinkBankBean> linkBankBeans;
    /**
     * From JSON key city_list.
     */
    @SerializedName("city_list")
    public List<CityBankBean> cityBankBeans;
}
