/*
 * A ViewPager whose swiping can be switched off through setScrollable. While it is off, both touch
 * methods return false without calling the pager's own handling. The pager then neither intercepts
 * nor consumes touches, which stay with its children.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pribevia.work.benefitlife.override.helper.Log;

public class MultipleViewPager extends ViewPager {

    private boolean mScrollable = true;

    public MultipleViewPager(Context context) {
        super(context);
    }

    public MultipleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return mScrollable && super.onTouchEvent(ev);
        } catch (Throwable e) {
            Log.e(e.toString());
            return mScrollable;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return mScrollable && super.onInterceptTouchEvent(ev);
        } catch (Throwable e) {
            Log.e(e.toString());
            return mScrollable;
        }
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

}
