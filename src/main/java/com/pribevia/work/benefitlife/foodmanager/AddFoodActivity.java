/*
 * Sets up the add screen. It inflates the layout, binds the header views and registers the
 * activity with the screen manager. It then shows the right-hand header text as a cancel label,
 * hides the back row and sets the title text.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

/*
* 添加套餐
* */
public class AddFoodActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_reg)
    TextView tvHeadReg;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        // ButterKnife.bind must run before these calls because it fills tvHeadReg, rlBack and
        // tvTitle, which are null until then.
        tvHeadReg.setVisibility(View.VISIBLE);
        tvHeadReg.setText("取消");
        rlBack.setVisibility(View.GONE);
        tvTitle.setText("添加套餐");
        // This call runs after the one above, so this text is the title the screen finally shows.
        tvTitle.setText("添加菜品");
    }
}
