/*
 * Opened from a notification. It brings the running app to the front, or starts the app from its
 * launch screen when that is not possible, and then closes itself so it never stays in the back
 * stack.
 */
package com.pribevia.work.benefitlife.override.push;

import android.app.Activity;
import android.os.Bundle;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.helper.LaunchHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.utils.SystemUtil;

/**
 * 通知的默认打开页面: 应用已运行时调到前台，否则从启动页打开，然后关闭自身
 */
public class MultipleFunctionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A fresh launch happens when no activity is tracked or when launchActivityToTop
            // returns false. The short-circuit skips launchActivityToTop entirely when the stack
            // is empty.
            if (IntrepidApplication.getInstance().getActivityStack().isEmpty() || !SystemUtil.launchActivityToTop()) {
                LaunchHelper.launchApplication(this);
            }
        } catch (Throwable e) {
            Log.e(e);
        } finally {
            // finish sits in finally so it runs even after an exception and this screen never
            // stays visible.
            finish();
        }
    }
}
