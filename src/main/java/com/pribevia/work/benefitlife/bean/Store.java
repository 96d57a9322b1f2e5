/*
 * Holds one store: contact text, class fields, a show flag and four string lists for days, hours
 * and area. Only id and name have setters, so those two can be set in code while the rest come
 * from parsing.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 门店。
 */
public class Store {

    private String id;
    private String name;
    private String address;
    private String tel;
    private String classname;
    private String class_id;
    private String is_show;
    private String service_des;
    /**
     * The four lists are null when absent. Nothing here ties the positions of one list to those of
     * another.
     */
    private List<String> shop_date;
    private List<String> shop_hours;
    private List<String> area;
    private List<String> area_code;

    public String getId() {
        return id;
    }

    /**
     * id and name are the only fields with setters.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getClassname() {
        return classname;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getService_des() {
        return service_des;
    }

    public List<String> getShop_date() {
        return shop_date;
    }

    public List<String> getShop_hours() {
        return shop_hours;
    }

    public List<String> getArea() {
        return area;
    }

    public List<String> getArea_code() {
        return area_code;
    }
}
