// Stand-in for CalendarView 1.2 (com.othershe.calendarview): told when the calendar moves to another month.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {

    /** date = {year, month (1-12)}. */
    void onPagerChanged(int[] date);
}
