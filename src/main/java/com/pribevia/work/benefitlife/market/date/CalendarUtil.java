package com.pribevia.work.benefitlife.market.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers for the range picker.
 */
public class CalendarUtil {

    /**
     * Writes a day as "yyyy-MM-dd", e.g. "2024-03-05".
     */
    public static String FormatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
