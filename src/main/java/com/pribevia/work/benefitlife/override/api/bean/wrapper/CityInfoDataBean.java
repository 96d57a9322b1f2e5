/*
 * Flat payload of a url plus province, city and area names, each paired with its own string id
 * field.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class CityInfoDataBean extends BaseBean {
    public String url;
    public String province;
    public String city;
    public String area;
    public String provinceId;
    public String cityId;
    public String areaId;
}
