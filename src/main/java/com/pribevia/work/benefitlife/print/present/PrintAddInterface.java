/*
 * Contract for adding a printer: a single call that carries every field of the printer form as a
 * string.
 */
package com.pribevia.work.benefitlife.print.present;

public interface PrintAddInterface {
    //添加打印机
    void onAdd(String type, String store_id, String pid, String printer_name, String print_brand, String printer_sn, String printer_key, String is_print, String printer_title, String remarks, String custom_info);
}
