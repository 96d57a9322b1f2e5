/*
 * Holds one printer's settings as strings plus a list of custom_info lines, all with getters only,
 * so the values come only from parsing by reflection.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 一台打印机的设置。
 */
public class PrintSetData {

    private String print_brand;
    private String printer_name;
    private String printer_sn;
    private String printer_key;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String is_print;
    private String printer_title;
    private String remarks;
    /**
     * Null when the data has no custom_info field; entries are kept as raw strings.
     */
    private List<String> custom_info;

    public String getPrint_brand() {
        return print_brand;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public String getPrinter_sn() {
        return printer_sn;
    }

    public String getPrinter_key() {
        return printer_key;
    }

    public String getIs_print() {
        return is_print;
    }

    public String getPrinter_title() {
        return printer_title;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getCustom_info() {
        return custom_info;
    }
}
