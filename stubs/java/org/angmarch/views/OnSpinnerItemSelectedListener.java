// Stand-in for NiceSpinner 1.4 (org.angmarch.views): told when an item is picked from the drop-down.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {

    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
