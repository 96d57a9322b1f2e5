/*
 * Shows a preview screen whose title comes from the "name" extra and whose header depends on the
 * "type" extra. A type of "1" shows only the back row. Any other value, including a missing extra,
 * shows the text button and the message row instead, and tapping the message row opens a share
 * dialog. Both the back row and the text button finish the activity.
 */
package com.pribevia.work.benefitlife.market;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.DialogUtil.SharedDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

/**
 * @营销
 * @预览
 */

public class MarPreviewActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvMsg;
    RelativeLayout rlMsg;
    TextView tvBack;


    String type;
    String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_preview);
        ButterKnife.bind(this);

        ScreenManager.getScreenManager().pushActivity(this);

        // If an extra is absent getStringExtra returns null; a null type takes the else branch
        // below.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("name");
        tvTitle.setText(title);

        // tvMsg stays hidden in both branches.
        if ("1".equals(type)) {
            rlBack.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
        } else {
            rlBack.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.GONE);
            rlMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_all_back:
                finish();
                break;
            case R.id.head_all_reg:
                finish();
                break;
            case R.id.head_rl_msg:
                // A new share dialog is created on every tap of the message row.
                SharedDialog dialog = new SharedDialog(this, "");
                dialog.show();
                dialog.setClicklistener(new SharedDialog.ClickListenerInterface() {
                    @Override
                    public void doShare(String shareName) {

                    }
                });
                break;
        }
    }
}
