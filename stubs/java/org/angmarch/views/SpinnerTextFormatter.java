// Stand-in for NiceSpinner 1.4 (org.angmarch.views): turns a spinner item into the text shown for it.
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {

    Spannable format(T item);
}
