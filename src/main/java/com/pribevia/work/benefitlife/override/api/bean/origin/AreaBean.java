/*
 * Top of a three-level area tree: AreaBean holds CityBean entries, which hold DistrictBean
 * entries. A picker shows each level by its name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class AreaBean extends BaseBean implements IPickerViewData {

    public List<CityBean> city;
    public String code;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
