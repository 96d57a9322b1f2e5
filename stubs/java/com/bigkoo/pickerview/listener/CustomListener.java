// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): the picker hands its custom layout to the app.
package com.bigkoo.pickerview.listener;

public interface CustomListener {

    void customLayout(android.view.View v);
}
