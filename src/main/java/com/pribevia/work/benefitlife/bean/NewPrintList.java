/*
 * Holds the printers an order may print to as a public list of ListBean entries, each a printer_sn
 * and printer_title pair, which either arrive with parsed data or are made from an account's
 * device by ListBean.build.
 */
package com.pribevia.work.benefitlife.bean;

import com.pribevia.work.benefitlife.override.api.bean.origin.DeviceBean;

import java.util.List;

/**
 * 订单可用的打印机列表。
 */
public class NewPrintList {

    /**
     * Public and unguarded: callers read and assign it directly, and it stays null until something
     * assigns it.
     */
    public List<ListBean> list;

    public static class ListBean {

        /**
         * "1" 表示本机绑定的蓝牙打印机。
         */
        private String printer_sn;
        private String printer_title;

        /**
         * 账号绑定的设备：设备号作为 printer_sn，设备名作为 printer_title。
         */
        public static ListBean build(DeviceBean bean) {
            ListBean item = new ListBean();
            // Reads bean's fields directly, so a null bean throws NullPointerException here.
            item.setPrinter_sn(bean.did);
            item.setPrinter_title(bean.name);
            return item;
        }

        public String getPrinter_sn() {
            return printer_sn;
        }

        public void setPrinter_sn(String printer_sn) {
            this.printer_sn = printer_sn;
        }

        public String getPrinter_title() {
            return printer_title;
        }

        public void setPrinter_title(String printer_title) {
            this.printer_title = printer_title;
        }
    }
}
