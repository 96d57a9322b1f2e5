/*
 * Shows a fixed help layout under a header whose title is set in code; the back area is the only
 * view it handles, and a tap there finishes the screen.
 */
package com.pribevia.work.benefitlife.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

/**
 * Login help opened from the note icon of the login screen: which fields the manager and the staff
 * login need.
 */
public class NoteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_note);
        // Binding must come before tvTitle is used, because the field is null until then.
        ButterKnife.bind(this);
        // Registers this screen with ScreenManager's shared instance.
        ScreenManager.getScreenManager().pushActivity(this);
        tvTitle.setText("登录说明");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_back_rl) {
            finish();
        }
    }
}
