package com.pribevia.work.benefitlife.market.date;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One month group of DatePopupWindow: the first day of the month plus its grid cells, padding
 * cells for the first week included, so a child position is the cell position in the grid.
 */
public class DateInfo {

    private Date date;

    private List<DayInfo> list = new ArrayList<>();

    public DateInfo(Date date, List<DayInfo> list) {
        this.date = date;
        this.list = list;
    }

    /**
     * First day of this month.
     */
    public Date getDate() {
        return date;
    }

    public List<DayInfo> getList() {
        return list;
    }
}
