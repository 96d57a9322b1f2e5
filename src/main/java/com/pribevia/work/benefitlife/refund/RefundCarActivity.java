/*
 * Activity that sets activity_refund_car as its content and then registers itself with the shared
 * ScreenManager instance.
 */
package com.pribevia.work.benefitlife.refund;

import android.os.Bundle;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

public class RefundCarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_car);
        // The push happens after the layout is set, so the activity is registered once per
        // onCreate.
        ScreenManager.getScreenManager().pushActivity(this);
    }
}
