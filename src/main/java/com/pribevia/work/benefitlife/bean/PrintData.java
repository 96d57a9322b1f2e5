/*
 * Holds one printer row as three strings with getters only: id, printer_name and is_print.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 打印机列表中的一项。
 */
public class PrintData {

    private String id;
    private String printer_name;
    private String is_print;

    public String getId() {
        return id;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public String getIs_print() {
        return is_print;
    }
}
