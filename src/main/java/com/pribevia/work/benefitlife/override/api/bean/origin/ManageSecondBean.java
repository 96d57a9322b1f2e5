/*
 * Second-level group with a title, subtitle, open state, save key and a list of ManageItemBean
 * entries.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;

public class ManageSecondBean extends BaseBean {

    public String title;
    public String subTitle;
    public int isOpen;
    public String savekey;
    public List<ManageItemBean> items;

    public ManageSecondBean updateStatus() {
        // Any non-zero value, for example 2, becomes 0, and 0 becomes 1, so after one call isOpen
        // is always 0 or 1.
        isOpen = 0 != isOpen ? 0 : 1;//修改状态
        return this;
    }

}
