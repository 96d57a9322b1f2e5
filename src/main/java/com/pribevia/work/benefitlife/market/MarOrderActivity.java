/*
 * Shows the marketing order screen: it only inflates its layout, with no view binding and no
 * ScreenManager registration.
 */
package com.pribevia.work.benefitlife.market;

import android.os.Bundle;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;

/**
 * @营销
 * @订单
 */

public class MarOrderActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_order);
    }
}
