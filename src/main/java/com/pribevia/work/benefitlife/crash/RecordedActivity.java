/*
 * Shows withdrawal records in pages. onCreate binds views, sets up the list and starts loading
 * page 1 through RecordPresentImp, which answers through the ViewRecord callbacks: showData with
 * rows, onShow with a message, or onUserErr with a code. Pull down resets page to 1 and pull up
 * raises it before asking. The callbacks end both refresh animations and keep page pointing at the
 * last page that loaded. The adapter and this activity share one list, which is cleared or
 * appended in place and then notified.
 */
package com.pribevia.work.benefitlife.crash;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Recorded;
import com.pribevia.work.benefitlife.crash.adapter.RecordAdapter;
import com.pribevia.work.benefitlife.crash.present.RecordPresentImp;
import com.pribevia.work.benefitlife.crash.present.ViewRecord;
import com.pribevia.work.benefitlife.override.helper.StatusBarHelper;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal records, one page at a time from RecordPresentImp. Pull down reloads page 1, pull
 * up appends the next page.
 */
public class RecordedActivity extends BaseActivity implements View.OnClickListener, ViewRecord {
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.record_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.record_loading)
    View viewLoading;
    @BindView(R.id.record_nodata)
    View viewNoData;
    /**
     * The same object is given to RecordAdapter, so it is only changed in place and never
     * replaced.
     */
    List<Recorded.InfoBean> data = new ArrayList<>();
    RecordAdapter adapter;
    RecordPresentImp recordPresentImp;
    /**
     * The page last requested. It is raised before a load-more request and lowered again when that
     * page is empty or fails.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_recorded);
        StatusBarHelper.setStatusColor(getWindow(), Color.TRANSPARENT);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        tvTitle.setText("提现记录");
        // The header and footer give the pull-down and pull-up gestures that the two listeners
        // below answer.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(this, data);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so that showData clears the list when the reply comes.
                page = 1;
                recordPresentImp.getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised first. If the page comes back empty or fails, showData or onShow steps it
                // back.
                page++;
                recordPresentImp.getData(page);
            }
        });
        // The listeners read recordPresentImp only when a gesture fires, so creating it after
        // registering them still gives them a non-null presenter.
        recordPresentImp = new RecordPresentImp(this);
        // The first load. viewLoading is only hidden once a result or message comes back.
        recordPresentImp.getData(page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_back_rl) {
            finish();
        }
    }

    @Override
    public void showData(List<Recorded> records) {
        // Both are ended because either gesture may have started this load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        viewLoading.setVisibility(View.GONE);
        // Only the first Recorded is read. An empty result gives null info, which is handled below
        // like a page with no rows.
        List<Recorded.InfoBean> info = records.size() > 0 ? records.get(0).getInfo() : null;
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            data.clear();
        }
        if (info != null && info.size() > 0) {
            data.addAll(info);
        } else if (page > 1) {
            // An empty page past the first: stay on the last page that had rows.
            page--;
        }
        // Notified after every change, including a list cleared by an empty page 1.
        adapter.notifyDataSetChanged();
        // The list and the empty view are switched on the total row count, not on this page's
        // count.
        if (data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShow(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        viewLoading.setVisibility(View.GONE);
        // E.g. a failed load-more of page 4 sets page back to 3; a failed page 1 stays 1.
        if (page > 1) {
            page--;
        }
        // Rows already shown stay visible; the empty view appears only when nothing is loaded.
        if (data.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserErr(String code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Compared with the constant first, so a null code is simply ignored. Only 404 and 405 go
        // to onLoginErr; any other code only ends the animations and leaves viewLoading as it is.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        }
    }
}
