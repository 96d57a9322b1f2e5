/*
 * Declares four printer update requests. Each sends a different subset of settings for printer pid
 * in store store_id, from the full connection setup down to the on/off flag.
 */
package com.pribevia.work.benefitlife.print.present;

public interface PrintUpdateInterface {
    //完整配置
    void onPrintSet(String type,String store_id, String pid, String printer_name,String print_brand,String printer_sn,String printer_key);
    //打印内容设置
    void onPrintContent(String type,String store_id, String pid, String is_print,String printer_title,String remarks,String custom_info);
    //打印机名称设置
    void onPrintName(String type,String store_id, String pid, String printer_name);
    //打印机开关设置
    void onPrintSwitch(String type,String store_id, String pid, String is_print);
}
