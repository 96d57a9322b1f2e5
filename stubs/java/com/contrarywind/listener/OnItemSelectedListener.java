// Stand-in for Android-PickerView's wheelview module: told when the user settles a wheel on a row.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
