/*
 * Shows the bill screen for one date: a summary header and a list of entries. onCreate binds the
 * views, registers the activity with ScreenManager, reads the date from the launching intent and
 * asks BillPresentImp for page 1. The presenter answers through the ViewBill callbacks showData,
 * onUserErr and onShow. showData fills the header from the first Bill and hands its entry list to
 * a BillAdapter, or switches to the empty view when no bills arrive. Pull-to-refresh and load-more
 * are turned off, and nothing here changes page from 1.
 */
package com.pribevia.work.benefitlife.crash;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Bill;
import com.pribevia.work.benefitlife.crash.adapter.BillAdapter;
import com.pribevia.work.benefitlife.crash.present.BillPresentImp;
import com.pribevia.work.benefitlife.crash.present.ViewBill;
import com.pribevia.work.benefitlife.override.helper.StatusBarHelper;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity implements View.OnClickListener, ViewBill {
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.bill_top)
    LinearLayout llTop;
    @BindView(R.id.bill_time_tv)
    TextView tvTime;
    @BindView(R.id.bill_money_tv)
    TextView tvMoney;
    @BindView(R.id.bill_detail_tv)
    TextView tvDetail;
    @BindView(R.id.bill_model_tv)
    TextView tvModel;
    @BindView(R.id.bill_note_ll)
    LinearLayout llNote;
    @BindView(R.id.bill_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bill_loading)
    View viewLoading;
    @BindView(R.id.bill_nodata)
    View viewNoData;
    /**
     * Taken from the intent extra "date"; it is sent to the presenter and shown as the header
     * time, and is null if the extra is absent.
     */
    String date;
    List<Bill.InfoBean> bill = new ArrayList<>();
    List<Bill.InfoBean> billPage = new ArrayList<>();
    BillAdapter adapter;
    BillPresentImp billPresentImp;
    /**
     * Page number passed to getData; a value of 1 makes showData clear the list first.
     */
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        StatusBarHelper.setStatusColor(getWindow(), Color.TRANSPARENT);
        // Binding must come after setContentView because it looks views up in the inflated layout;
        // the title and refresh setup below use the bound fields.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        date=getIntent().getStringExtra("date");
        tvTitle.setText("账单");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Header and footer are installed but both gestures stay off, so no refresh or load-more
        // request starts from this screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billPresentImp=new BillPresentImp(this);
        // The request is made last, once the views and layout manager exist, so the callbacks can
        // use them.
        billPresentImp.getData(date,page);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.head_back_rl) {
            finish();
        }
    }

    @Override
    public void showData(List<Bill> data) {
        // Only the first Bill is read; with two bills in the list, the second is ignored.
        if(data.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            tvMoney.setText(data.get(0).getKeti());
            tvDetail.setText("收入¥"+data.get(0).getShouru()+"  |  支出¥"+data.get(0).getZhichu());
            tvModel.setText(data.get(0).getName());
            tvTime.setText(date);
            // A date equal to the fixed today string colours the model text orange, any other date
            // grey; the note row is hidden in both cases.
            if("今天".equals(date)){
                llNote.setVisibility(View.GONE);
                tvModel.setTextColor(Color.parseColor("#FF8D26"));
            }else {
                llNote.setVisibility(View.GONE);
                tvModel.setTextColor(Color.parseColor("#656565"));
            }
            llTop.setVisibility(View.VISIBLE);
            if(page==1){
                bill.clear();
            }
            // bill now refers to the info list of the first Bill.
            bill=data.get(0).getInfo();
            // An empty info list leaves the adapter untouched while the list view stays visible.
            if(bill.size()>0){
                // The adapter is built on the first non-empty result; later results only notify
                // it.
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }else {
                    adapter=new BillAdapter(this,bill);
                    recyclerView.setAdapter(adapter);
                }
            }
        }else {
            noData();
        }
    }

    @Override
    public void onUserErr(String err) {
        // Only the codes "404" and "405" are passed to onLoginErr; any other code is ignored here.
        if("404".equals(err)||"405".equals(err)){
            onLoginErr(err);
        }
    }

    /**
     * Hides the loading view and the list and shows the empty-state view.
     */
    public void noData(){
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow(String err) {
        // Shows the presenter's message as a short toast.
        Toast.makeText(this,err,Toast.LENGTH_SHORT).show();
    }
}
