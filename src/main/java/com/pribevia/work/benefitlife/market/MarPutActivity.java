/*
 * Screen that shows a refreshable list. onCreate inflates activity_mar_put, binds the header,
 * loading, no-data, refresh and list views, and registers the activity with ScreenManager. It then
 * configures the refresh layout and the RecyclerView; no adapter or data is set here.
 */
package com.pribevia.work.benefitlife.market;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

public class MarPutActivity extends BaseActivity {
    @BindView(R.id.head_all_back)
    RelativeLayout rlBack;
    @BindView(R.id.head_all_title)
    TextView tvTitle;
    @BindView(R.id.head_all_message)
    TextView tvMsg;
    @BindView(R.id.mar_loading)
    View viewLoading;
    @BindView(R.id.mar_nodata)
    View viewNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mar_put_ry)
    RecyclerView mRecyclerView;
    @BindView(R.id.put_finish)
    TextView tvFinish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must follow setContentView so the ids resolve, and refreshLayout and mRecyclerView
        // are only used after bind, since before it they are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_put);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        // The classic header and footer supply the pull-down refresh and pull-up load indicators,
        // and the LinearLayoutManager lays the list out vertically, one item per row.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
