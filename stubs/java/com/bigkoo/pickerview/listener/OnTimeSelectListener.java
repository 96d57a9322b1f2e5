// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): the time picker's choice is confirmed.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectListener {

    void onTimeSelect(java.util.Date date, android.view.View v);
}
