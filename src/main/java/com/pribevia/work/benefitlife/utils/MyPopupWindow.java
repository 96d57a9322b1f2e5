/*
 * Overrides only showAsDropDown(View), replacing a MATCH_PARENT height with a fixed pixel height
 * before showing.
 */
package com.pribevia.work.benefitlife.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Android 7.0 起，高度为 MATCH_PARENT 的 PopupWindow 用 showAsDropDown 会盖住整个屏幕，
 * 这里把高度改成锚点下方剩余的高度。
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height runs from the anchor's bottom edge to the bottom of the screen: a
            // 1920-pixel screen and an anchor ending at 300 give 1620.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
