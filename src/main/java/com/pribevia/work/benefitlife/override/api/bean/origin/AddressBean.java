/*
 * Plain holder for one address entry, with field names that match the JSON keys directly.
 * default_status is the only int, so it stays 0 when Gson finds no matching key.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class AddressBean extends BaseBean {

    public int default_status;
    public String id;
    public String fullname;
    public String mobile;
    public String address;
    public String address_city;
    public String city_code;
    public String city_name;
    public String province_code;
    public String province_name;
    public String district_code;
    public String district_name;
    public String latitude;
    public String longitude;
}
