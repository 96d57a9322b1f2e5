/*
 * Root activity that registers itself with the application object when created and removes itself
 * when destroyed. Every getResources call applies a default configuration, so the font scale stays
 * 1.0, and a font-scale change in onConfigurationChanged triggers that reset again. Failures in
 * the reset are logged, not thrown.
 */
package com.pribevia.work.benefitlife.override.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.helper.Log;

public abstract class IBaseActivity extends AppCompatActivity {
    public final Activity mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so the activity is listed even if the
        // superclass setup throws.
        IntrepidApplication.getInstance().addActivity(mContext);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        IntrepidApplication.getInstance().removeActivity(mContext);
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        try {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());

        } catch (Throwable e) {
            Log.e(e);
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            if (1.0f != newConfig.fontScale) {
                getResources();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        super.onConfigurationChanged(newConfig);
    }
}
