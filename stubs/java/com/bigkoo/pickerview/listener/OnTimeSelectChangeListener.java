// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): a wheel of the time picker moved.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(java.util.Date date);
}
