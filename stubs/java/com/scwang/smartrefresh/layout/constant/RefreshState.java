// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout.constant;

/** What the refresh layout is doing: nothing, a pull-down refresh, or a load-more. */
public enum RefreshState {
    None, Refreshing, Loading
}
