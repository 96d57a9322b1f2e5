package com.pribevia.work.benefitlife.market.date;

import java.util.Date;

/**
 * One cell of a month grid in DatePopupWindow. Cells that only pad the first week have no date.
 */
public class DayInfo {

    private Date date;

    public DayInfo(Date date) {
        this.date = date;
    }

    /**
     * The day this cell stands for, or null for a padding cell.
     */
    public Date getDate() {
        return date;
    }
}
