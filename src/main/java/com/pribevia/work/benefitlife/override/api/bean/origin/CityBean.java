/*
 * Middle level of the area tree. It holds the DistrictBean list under the key "area", and a picker
 * shows name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class CityBean extends BaseBean implements IPickerViewData {

    public List<DistrictBean> area;
    public String code;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
