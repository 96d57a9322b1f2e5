/*
 * District entry with an id and name that a picker view can list directly, showing its name as the
 * label.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class DistrictBean extends BaseBean implements IPickerViewData {

    public String id;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }

}
