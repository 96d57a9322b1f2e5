/*
 * Bank entry reading inst_out_code into id and bank_name into name, plus a selected boolean.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class LBankBean extends BaseBean {

    @SerializedName("inst_out_code")
    public String id;

    @SerializedName("bank_name")
    public String name;

    /**
     * 是否选中
     */
    public boolean selected;

}
