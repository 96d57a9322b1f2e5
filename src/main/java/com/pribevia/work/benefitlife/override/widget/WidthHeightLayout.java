/*
 * A RelativeLayout that forces itself to be square. Its height is set equal to the width the
 * parent allows, and the children are then measured against that square with exact specs.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WidthHeightLayout extends RelativeLayout {

    public WidthHeightLayout(Context context) {
        super(context);
    }

    public WidthHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WidthHeightLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //高度与宽度一致
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec)); //初次设置,清除以前值
        // getDefaultSize(0, spec) gives the spec's size for AT_MOST or EXACTLY and 0 for
        // UNSPECIFIED, so a width spec of exactly 400 px gives a 400 by 400 square.
        int newMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(newMeasureSpec, newMeasureSpec);
    }
}
