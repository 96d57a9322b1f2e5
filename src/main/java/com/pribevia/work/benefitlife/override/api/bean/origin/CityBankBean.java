/*
 * Recursive area node for bank cities. SerializedName maps bank_city_code, area_id and area_name
 * onto code, id and name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class CityBankBean extends BaseBean implements IPickerViewData {
    @SerializedName(value = "bank_city_code")
    public String code;
    @SerializedName(value = "area_id")
    public String id;
    @SerializedName(value = "area_name")
    public String name;
    @SerializedName(value = "area_children")
    public List<CityBankBean> cityBankBeans;

    @Override
    public String getPickerViewText() {
        // The picker shows the area_name value.
        return name;
    }
}
