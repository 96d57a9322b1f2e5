package com.pribevia.work.benefitlife.print.present;

import com.pribevia.work.benefitlife.bean.PrintData;

import java.util.List;

/**
 * showToast gets code "500" on network failure, otherwise the server's non-"200" code.
 */
public interface ViewPrintAdd {
    /**
     * @param info list
     */
    void showInfo(List<PrintData> info);

    /**
     * @param code code
     * @param msg  msg
     */
    void showToast(String code, String msg);
}
