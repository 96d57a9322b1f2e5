// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view shown above the content while pulling down or refreshing. */
    View getView();
}
