/*
 * Base for screens that hide the status bar: after the parent's onCreate runs, the window gets the
 * fullscreen flag, and any error setting it is only logged.
 */
package com.pribevia.work.benefitlife.override.base;

import android.os.Bundle;
import android.view.WindowManager;

import com.pribevia.work.benefitlife.override.helper.Log;

/**
 * 全屏页面基类 (不显示状态栏，如支付回调与空白页)
 */
public abstract class FullScreenActivity extends IBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
