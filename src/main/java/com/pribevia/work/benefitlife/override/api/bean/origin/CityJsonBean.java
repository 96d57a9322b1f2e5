/*
 * Self-nesting node. city holds children of the same type, selected starts false, and a picker
 * shows name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class CityJsonBean extends BaseBean implements IPickerViewData {
    public String name;
    public String pid;
    public boolean selected;
    /**
     * Null when the JSON has no city key.
     */
    public List<CityJsonBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
