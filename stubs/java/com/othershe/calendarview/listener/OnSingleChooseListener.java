// Stand-in for CalendarView 1.2 (com.othershe.calendarview): told when a day is picked.
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnSingleChooseListener {

    void onSingleChoose(View view, DateBean date);
}
