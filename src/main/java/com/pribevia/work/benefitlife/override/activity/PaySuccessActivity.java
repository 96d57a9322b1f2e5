/*
 * Shows a payment result with the time taken from the intent, using one of two title and label
 * setups chosen by the from extra. When the user leaves, it always returns RESULT_OK to its
 * caller. The back text and the title bar's right text both lead to onBackPressed, which sets the
 * result and finishes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class PaySuccessActivity extends BaseActivity {

    View root_container;
    MultipleTitleBar mtb_title;
    TextView tvTime;
    TextView tvName;
    TextView tvType;
    TextView tvBack;
    TextView title_right_name;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData() {
        int status_height = ViewHelper.getStatusHeight();
        // Same three-quarter status bar padding as the list screen: 80 px becomes 60 px.
        status_height = (int) (status_height * 0.75f);
        ViewHelper.setPadding(root_container, status_height);

        // from is parsed as a number with 0 as the fallback, and only the value 1 selects the
        // result-detail setup.
        int from = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "from"), 0);
        String time = IntentHelper.getValue(getIntent(), "time");

        // This branch overwrites the two labels, shows the right text and hides the back text; the
        // other branch leaves the layout's own labels and back text in place.
        if (from == 1) {
            mtb_title.setTitle("结果详情", ResourcesHelper.getDimension(R.dimen.sp_17)
                    , Color.parseColor("#333333")).setRightText("完成", ResourcesHelper.getDimension(R.dimen.sp_14)
                    , Color.parseColor("#FD9E2F")).setLeftInvisibleImage();
            tvName.setText("支付金额");
            tvType.setText("微信");
            tvBack.setVisibility(View.GONE);
        } else {
            mtb_title.setTitle("支付订单", ResourcesHelper.getDimension(R.dimen.sp_17)
                    , Color.parseColor("#333333")).setLeftInvisibleImage().setRightThreeInvisibleImage();
        }
        // The time text is set in both branches.
        tvTime.setText(time);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title_right_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An empty Intent is returned with RESULT_OK, so the caller sees success however the user
        // leaves; the default back handling is not called.
        Intent data = new Intent();
        this.setResult(RESULT_OK, data);
        finish();
    }
}
