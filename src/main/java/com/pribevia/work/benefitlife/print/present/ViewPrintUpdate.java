package com.pribevia.work.benefitlife.print.present;

import com.pribevia.work.benefitlife.bean.PrintSetData;

import java.util.List;

/**
 * showPrint is called only on code "200", for any of the four update requests.
 */
public interface ViewPrintUpdate {
    /**
     * 显示打印机列表
     *
     * @param info list
     */
    void showPrint(List<PrintSetData> info);

    /**
     * @param code code
     * @param msg  msg
     */
    void showToast(String code, String msg);
}
