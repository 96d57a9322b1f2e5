/*
 * Opens the platform date picker in the Holo light dialog theme. When hideDay is set, it looks up
 * the system's "day" view id and hides that view if the picker contains it, so only year and month
 * can be chosen.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * 滚轮样式的日期选择框。hideDay 为 true 时隐藏“日”一列，只选年月。
 */
public class MyDateDialog extends DatePickerDialog {

    public MyDateDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth, boolean hideDay) {
        super(context, android.R.style.Theme_Holo_Light_Dialog, listener, year, month, dayOfMonth);
        if (hideDay) {
            // A zero id or a missing view means the platform layout has no such column, and the
            // day column then stays visible.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View dayView = dayId == 0 ? null : getDatePicker().findViewById(dayId);
            if (dayView != null) {
                dayView.setVisibility(View.GONE);
            }
        }
    }
}
