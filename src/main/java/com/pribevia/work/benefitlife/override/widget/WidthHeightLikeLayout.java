/*
 * A RelativeLayout whose height is 1.2 times the width it is given. It first takes the width from
 * the parent's spec, then measures itself and its children with exact specs for that width and the
 * derived height.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WidthHeightLikeLayout extends RelativeLayout {

    public WidthHeightLikeLayout(Context context) {
        super(context);
    }

    public WidthHeightLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WidthHeightLikeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //高度为宽度的1.2倍
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec)); //初次设置,清除以前值
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // The height is truncated to int: a 500 px width gives a 600 px height, and 333 px gives
        // 399. An UNSPECIFIED width spec yields 0 for both.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * 1.2f), MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
