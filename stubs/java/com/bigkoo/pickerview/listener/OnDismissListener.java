// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): the picker was closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
