/*
 * Category tree node. child nests further CategoryBean nodes to any depth, and a picker shows
 * cat_name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CategoryBean extends ParameterBean implements IPickerViewData {
    public String id;
    public String cat_name;
    public String pid;
    public List<CategoryBean> child;

    @Override
    public String getPickerViewText() {
        // Returns null when cat_name was absent from the JSON.
        return cat_name;
    }

}
