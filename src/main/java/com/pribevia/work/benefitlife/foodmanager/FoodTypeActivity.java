/*
 * Runs a chooser screen whose header shows a cancel label in place of the back control. Two image
 * buttons both open AddFoodActivity. onCreate binds views after inflating the layout, registers
 * the activity with ScreenManager, and then adjusts the header. Clicks arrive in onClick through
 * the binder.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

public class FoodTypeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.head_reg)
    TextView tvHeadReg;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.food_type_add_pro)
    ImageView ivAddPro;
    @BindView(R.id.food_type_add_menu)
    ImageView ivAddMenu;

    /**
     * Reused by both add branches; each click builds a fresh Intent before starting the activity.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_type);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        // The right-hand header label is made visible and used as the cancel control that finishes
        // this screen.
        tvHeadReg.setVisibility(View.VISIBLE);
        tvHeadReg.setText("取消");
        // GONE removes the back container from the header layout, leaving the cancel label as the
        // on-screen way to close.
        rlBack.setVisibility(View.GONE);

        tvTitle.setText("选择添加类型");
    }

    @Override
    @OnClick({R.id.head_reg, R.id.food_type_add_pro, R.id.food_type_add_menu})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_reg:
                finish();
                break;
            case R.id.food_type_add_pro:
                // Starts AddFoodActivity with no extras; the add-menu branch below builds the same
                // intent.
                intent = new Intent(this, AddFoodActivity.class);
                startActivity(intent);
                break;
            case R.id.food_type_add_menu:
                intent = new Intent(this, AddFoodActivity.class);
                startActivity(intent);
                break;
        }
    }
}
