/*
 * Turns the receipt entries into byte chunks with TemplateHandler.build and writes each chunk, in
 * list order, to the given PrintDataService; the result tells whether build produced any chunk at
 * all.
 */
package com.pribevia.work.benefitlife.utils;

import com.pribevia.work.benefitlife.bean.NewPrintData;
import com.pribevia.work.benefitlife.override.helper.TemplateHandler;

import java.util.List;

/**
 * 把小票数据排版后发送到已连接的蓝牙打印机。
 */
public class PrintPre {

    /**
     * 按 TemplateHandler 的版式排版后逐段发送。没有可打印的内容时返回 false。
     */
    public static boolean getPrint(PrintDataService printDataService, List<NewPrintData> list) {
        List<byte[]> data = TemplateHandler.build(list);
        for (byte[] bytes : data) {
            printDataService.print(bytes);
        }
        return !data.isEmpty();
    }
}
