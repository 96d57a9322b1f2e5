/*
 * Video player view that takes all its behaviour from JzvdStd and only adds the code and
 * XML-inflation constructors.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频播放器
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
