/*
 * Statistics screen that binds its text views and two PieChartView widgets, then fills both charts
 * in initData with fixed values. Each chart receives a list of CakeValue entries, each made from a
 * label, a number and a color string.
 */
package com.pribevia.work.benefitlife.market;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.market.view.CakeValue;
import com.pribevia.work.benefitlife.market.view.PieChartView;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class MarketCountActivity extends BaseActivity {
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.count_all_tv)
    TextView tvAll;
    @BindView(R.id.count_pro_tv)
    TextView tvAllPro;
    @BindView(R.id.count_get_tv)
    TextView tvGet;
    @BindView(R.id.count_get_pro_tv)
    TextView tvGetPro;
    @BindView(R.id.mar_num)
    TextView tvNum;
    @BindView(R.id.mar_get_num)
    TextView tvGetNum;
    @BindView(R.id.mar_stop)
    TextView tvStop;
    @BindView(R.id.mar_people)
    TextView tvPeople;
    @BindView(R.id.mar_share)
    TextView tvShare;
    @BindView(R.id.mar_rate)
    TextView tvRate;
    @BindView(R.id.count_get_iv)
    PieChartView pieGet;
    @BindView(R.id.pro_get_num)
    TextView tvPieGetNum;
    @BindView(R.id.count_all_iv)
    PieChartView pieAll;
    @BindView(R.id.pro_all_num)
    TextView tvPieAllNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_count);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        // initData must run after bind, since it calls setData on the bound pie views.
        initData();
    }

    private void initData() {
        // pieGet gets two entries, 6.0 and 4.0, which add to 10.0; none of the text views are
        // updated here, so only the charts show these numbers.
        List<CakeValue> list = new ArrayList<>();
        list.add(new CakeValue("要提现金额", 6.0, "#FFFFFF"));
        list.add(new CakeValue("待收总额", 4.0, "#FF8D26"));
        pieGet.setData(list);

        // pieAll gets a single entry of 1.0, which is the whole of its list's total.
        List<CakeValue> list1 = new ArrayList<>();
        list1.add(new CakeValue("要提现金额", 1.0, "#FF8D26"));
        pieAll.setData(list1);
    }
}
