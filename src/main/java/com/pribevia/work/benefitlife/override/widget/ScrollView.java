/*
 * Extends ScrollView so that each scroll-position change is sent to any number of registered
 * listeners, in the order they were added. A listener that throws is logged, and the remaining
 * listeners still run.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 可监听滚动的 ScrollView (所有系统版本)
 */
public class ScrollView extends android.widget.ScrollView {
    /**
     * Kept in a list, so registration order is call order; duplicates are filtered out when a
     * listener is added.
     */
    private final List<OnScrollChangedListener> mListeners = new ArrayList<>();

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        // A null listener or one already registered is ignored, so each listener fires once per
        // change.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the platform's scroll bookkeeping is complete before any listener
        // sees the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : mListeners) {
            // A throwing listener is logged and skipped, so the rest are still called and the
            // scroll itself is not interrupted.
            try {
                listener.onScrollChange(this, l, t, oldl, oldt);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 滚动变化监听
     */
    public interface OnScrollChangedListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
