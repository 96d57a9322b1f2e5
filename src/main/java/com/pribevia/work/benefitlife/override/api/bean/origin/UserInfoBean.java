/*
 * Entry model that can serve as a picker item and nests child entries of the same type in sub.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class UserInfoBean extends ParameterBean implements IPickerViewData {

    public String id;
    public String pic;

    public String time;
    public String url;
    public String newAnswerInfo;

    public String name;
    public String passwd;

    public String tel;
    public String address;
    public String qq;

    public List<UserInfoBean> sub;

    /**
     * The picker reads its row text from here, so it shows name, and a null name gives null text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
