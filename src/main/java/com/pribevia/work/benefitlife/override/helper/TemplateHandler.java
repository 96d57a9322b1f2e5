/*
 * Lays out old-format print items by wrapping each NewPrintData in a PrintRespBean and passing it
 * to TemplateNewHandler.Companion.build, then joining the resulting command chunks in item order.
 * Null items are skipped, and an item whose build throws is logged and left out so the other
 * tickets still print.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.pribevia.work.benefitlife.bean.NewPrintData;
import com.pribevia.work.benefitlife.override.api.bean.resp.PrintRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票排版 (旧版打印数据)，版式与 TemplateNewHandler 相同
 */
public final class TemplateHandler {

    private TemplateHandler() {
    }

    /**
     * 每张小票按顺序排版，返回全部待发送的指令
     */
    public static List<byte[]> build(List<NewPrintData> items) {
        List<byte[]> data = new ArrayList<>();
        if (items != null) {
            for (NewPrintData item : items) {
                try {
                    if (item != null) {
                        PrintRespBean value = new PrintRespBean();
                        value.data = item;
                        data.addAll(TemplateNewHandler.Companion.build(value));
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
        return data;
    }
}
