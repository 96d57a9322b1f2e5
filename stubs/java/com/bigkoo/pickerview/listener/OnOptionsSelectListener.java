// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): the options picker's choice is confirmed.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
}
