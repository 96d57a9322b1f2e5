/*
 * Stores four pixel insets at construction and applies them unchanged to every item, whatever its
 * position.
 */
package com.pribevia.work.benefitlife.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给每一项加上固定的间距（px）。
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring insets add up: bottom = top = 8 leaves 16 px between two rows but only 8 px
        // at the ends of the list.
        outRect.set(left, top, right, bottom);
    }
}
