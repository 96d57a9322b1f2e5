/*
 * Bank entry read from bank_id and bank_name that a picker view can list directly, with its name
 * as the label.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class LinkBankBean extends BaseBean implements IPickerViewData {

    /**
     * 根据後臺的数据结构而设置的
     */
    @SerializedName("bank_id")
    public String id;

    @SerializedName("bank_name")
    public String name;

    @Override
    public String getPickerViewText() {
        // Returns name unchanged, so a missing bank_name gives the picker a null label.
        return name;
    }
}
