/*
 * Caps the list's height at half the screen height. An exact height from the parent is used
 * unchanged. Otherwise the height spec becomes AT_MOST of the cap, or of the parent's limit when
 * that is smaller, so short content wraps and long content scrolls.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 最大高度受限的列表 (不超过屏幕高度的一半)，内容少时按内容高度显示
 */
public class MaxHeightRecyclerView extends RecyclerView {
    // 最大高度占屏幕高度的比例
    private static final float MAX_RATIO = 0.5f;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = MeasureSpec.getMode(heightSpec);
        if (MeasureSpec.EXACTLY == mode) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        // The cap comes from the system display metrics, so it is half the full screen height
        // regardless of this view's window; for example, 1920 px gives 960.
        int maxHeight = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * MAX_RATIO);
        if (MeasureSpec.AT_MOST == mode) {
            // With a parent limit of 700 and a cap of 960 the result is 700; an UNSPECIFIED spec
            // keeps 960.
            maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
        }
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
