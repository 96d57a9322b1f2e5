package com.pribevia.work.benefitlife.print.present;

import com.pribevia.work.benefitlife.bean.PrintData;

import java.util.List;

/**
 * toastInfo gets an empty code on network failure, otherwise the server's non-"200" code.
 */
public interface ViewPrint {
    /**
     * 显示打印机列表
     * @param info list
     */
    void showInfo(List<PrintData> info);

    /**
     * @param code code
     * @param msg  msg
     */
    void toastInfo(String code, String msg);
}
