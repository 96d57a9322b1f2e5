/*
 * Adds a switch to LinearLayoutManager that, while off, reports that vertical scrolling is
 * impossible.
 */
package com.pribevia.work.benefitlife.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以关闭竖直滚动的 LinearLayoutManager，用于嵌套在列表中的列表。
 */
public class NoScroLayparams extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public NoScroLayparams(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal layout stays non-vertical whatever the flag
        // says.
        return isScrollEnabled && super.canScrollVertically();
    }
}
