// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): a wheel of the options picker moved.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
