/*
 * Sets up the phone-number list screen: binds its views, adds itself to ScreenManager's activity
 * stack, and styles the pull-to-refresh layout and the list.
 */
package com.pribevia.work.benefitlife.market;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

/**
 * @营销
 * @手机号码
 */

public class MarNumActivity extends BaseActivity {
    RelativeLayout rlBack;
    TextView tvTitle;
    View viewLoading;
    View viewNodata;
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;

    MarNumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_num);

        // Must come after setContentView, because the binder looks each required view up in the
        // inflated layout.
        ButterKnife.bind(this);

        ScreenManager.getScreenManager().pushActivity(this);


        //下拉刷新样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));


        // LinearLayoutManager with no orientation given lays items out vertically, one row per
        // item.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
