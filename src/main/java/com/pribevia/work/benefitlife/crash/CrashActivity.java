/*
 * Shows a withdrawable balance, three totals and a paged list of records, backed by
 * CrashPresentImp, which answers through the ViewCrash callbacks. onCreate binds the views and
 * requests page 1. Pull-to-refresh and load-more then request other pages, and choosing a month in
 * CalendarActivity asks the presenter for that month's page number. The fields type, page, max,
 * flag and sc are shared by these callbacks and onData: type "" means plain paging, "2" means a
 * month was just chosen, and "1" means paging after a choice. The confirm button hands the amount
 * to onCrash, and showBottom's dialog passes it on to confirm.
 */
package com.pribevia.work.benefitlife.crash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.pribevia.work.benefitlife.bean.Crash;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.crash.adapter.CrashAdapter;
import com.pribevia.work.benefitlife.crash.present.CrashPresentImp;
import com.pribevia.work.benefitlife.crash.present.ViewCrash;
import com.pribevia.work.benefitlife.utils.DialogUtil.CrashDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class CrashActivity extends BaseActivity implements View.OnClickListener, ViewCrash {

    @BindView(R.id.crash_head_ll)
    LinearLayout llHead;

    @BindView(R.id.money_back_iv)
    RelativeLayout ivBack;
    @BindView(R.id.money_date_iv)
    RelativeLayout ivDate;
    @BindView(R.id.money_cash_tv)
    TextView tvMoney;
    @BindView(R.id.money_all_ll)
    LinearLayout llAll;
    @BindView(R.id.money_all_tv)
    TextView tvAll;
    @BindView(R.id.money_ruzhnag_ll)
    LinearLayout llRuZhang;
    @BindView(R.id.money_ruzhnag_tv)
    TextView tvRuZhang;
    @BindView(R.id.money_weizhnag_ll)
    LinearLayout llWeiZhang;
    @BindView(R.id.money_weizhnag_tv)
    TextView tvWeiZhang;
    @BindView(R.id.money_confirm_tv)
    TextView tvConfirm;
    @BindView(R.id.money_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.money_loading)
    View viewLoading;
    @BindView(R.id.money_nodata)
    View viewNoData;

    /**
     * Values from the latest onData; money also becomes the amount shown in the success dialog.
     */
    String money;
    String all;
    String inBill;
    String outBill;

    /**
     * data holds only the newest page; crashData accumulates every loaded page and is the list
     * handed to the adapter.
     */
    List<Crash.InfoBean> data = new ArrayList<>();
    List<Crash.InfoBean> crashData = new ArrayList<>();
    CrashAdapter adapter;
    CrashPresentImp crashPresentImp;

    //页数
    int page = 1;
    /**
     * After a month is chosen, max is the highest page requested, so load-more continues from max
     * + 1 while refresh walks page downward.
     */
    int max = 1;

    //选择时间
    String chooseTime;

    //判断刷新与加载的类型
    String type = "";
    /**
     * flag true makes onData insert the page at the front of crashData, and false appends it; sc
     * asks for one scroll to the chosen month after the next non-empty onData.
     */
    boolean flag;
    boolean sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        crashPresentImp = new CrashPresentImp(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The result arrives in onData, or in noData or onUserErr.
        crashPresentImp.onMoney(page);
    }

    @Override
    protected void onResume() {
        // Both listeners are set again on every resume, each replacing the one set before.
        super.onResume();
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重置数据
                if ("".equals(type)) {
                    //只下拉了一次刷新
                    page = 1;
                    crashPresentImp.onMoney(page);
                } else {
                    // Example: a choice resolving to page 4 leaves page 5, type "1" and flag false
                    // after onData, so the first refresh subtracts 2 to reach 3; with flag then
                    // true, later refreshes go 2, then 1.
                    if ("1".equals(type) && !flag) {
                        //如果是选择后刷新,注意选择后page增加了,还另外加了一次
                        page -= 2;
                    } else {
                        page -= 1;
                    }
                    // Going below page 1 means there is nothing earlier, so page is reset and the
                    // spinner is stopped without a request.
                    if (page > 0) {
                        flag = true;
                        crashPresentImp.onMoney(page);
                    } else {
                        page = 1;
                        refreshlayout.finishRefresh();
                    }
                }
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.d("TAG", "type" + type);
                if ("".equals(type)) {
                    //没有选择过,下拉page一直往上加
                    page++;
                    // flag false makes onData append this page after the rows already shown.
                    flag = false;
                    Log.d("TAG", page + "asddf");
                    crashPresentImp.onMoney(page);
                } else {
                    //只要选择过,再次下拉,数据应该是接在之前的
                    //如果选择过了,下拉的page应该上一次上拉page的数字加1
                    page = max + 1;
                    // max moves with page so each load-more asks for the next unseen page;
                    // example: with max 5, the requests go to 6, then 7.
                    max = page;
                    flag = false;
                    Log.d("TAG", page + "qweerf");
                    crashPresentImp.onMoney(page);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.money_back_iv:
                finish();
                break;
            case R.id.money_date_iv:
                // Request code 28 must match the check in onActivityResult.
                startActivityForResult(new Intent(CrashActivity.this, CalendarActivity.class), 28);
                break;
            case R.id.money_confirm_tv:
                String investmentMoney = tvMoney.getText().toString();
                // An empty amount or one below 1 is refused here with a toast, and the presenter
                // is not called.
                if ("".equals(investmentMoney) || Double.parseDouble(investmentMoney) < 1) {
                    Toast.makeText(this, "无可提现金额\n" +
                            "最少提现一元", Toast.LENGTH_SHORT).show();
                } else {
                    crashPresentImp.onCrash(tvMoney.getText().toString());
                }
                break;
            case R.id.money_ruzhnag_ll:
                //已入账
                startActivity(new Intent(this,RecordNewActivity.class));
                break;
            case R.id.money_weizhnag_ll:
                //未入账
                Intent intent = new Intent(this, BillActivity.class);
                intent.putExtra("date", "今天");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result starts a selection; type "2" and sc make the next onData load one more
        // page and scroll to the chosen month.
        if (requestCode == 28 && resultCode == RESULT_OK) {
            chooseTime = data.getStringExtra("time");
            Log.d("TAG","time"+chooseTime);
            type = "2";
            sc = true;
            flag = false;
            crashPresentImp.onSelect("2", chooseTime);
        }
    }

    @Override
    public void onSelect(List<Crash> list) {
        //重置当前页数和最大页数
        page = Integer.parseInt(list.get(0).getPage());
        max = page;
        crashPresentImp.onMoney(page);
    }

    /**
     * Receives each loaded page; the totals and the rows are all read from list.get(0), so list
     * must hold at least one element.
     */
    @Override
    public void onData(List<Crash> list) {
        // On the first page after a choice, the old rows are dropped and the following page is
        // requested straight away, so both pages end up shown; switching type to "1" makes this
        // run only once.
        if ("2".equals(type)) {
            //选择,再次网络请求
            crashData.clear();
            type = "1";
            page++;
            max = page;
            crashPresentImp.onMoney(page);
        }
        //刷新完成
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        //能提现
        money = list.get(0).getKtx_money();
        //总数
        all = list.get(0).getTotle_money();
        //入账
        inBill = list.get(0).getYrz_money();
        //未入账
        outBill = list.get(0).getDrz_money();

        //设置控件内容
        tvMoney.setText(money);
        tvAll.setText(all);
        tvRuZhang.setText(inBill);
        tvWeiZhang.setText(outBill);
        //缓存入账数据
        data = list.get(0).getInfo();

        // In plain paging, a fresh page 1 replaces the accumulated rows instead of adding to them.
        if ("".equals(type)) {
            if (page == 1) {
                crashData.clear();
            }
        }
        //如果无新数据页数减回去
        if (data.size() == 0) {
            if (page > 1) {
                page -= 1;
            }
        }

        if (flag) {
            crashData.addAll(0, data);
        } else {
            crashData.addAll(data);
        }

        if (crashData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            viewLoading.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);

            // Once the adapter exists it is only notified; it was built over crashData, which is
            // changed only through clear and addAll.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new CrashAdapter(this, crashData);
                recyclerView.setAdapter(adapter);
            }
            // A new listener is added on every non-empty onData; it runs the second step of
            // smoothMoveToPosition once scrolling goes idle.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                        mShouldScroll = false;
                        smoothMoveToPosition(recyclerView, mToPosition);
                    }
                }
            });
            adapter.setOnItemClickListener(new CrashAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    //账单
                    Intent intent = new Intent(CrashActivity.this, BillActivity.class);
                    intent.putExtra("date", crashData.get(postion).getMonth());
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int postion) {

                }
            });


            // Example: if the chosen month matches item 3, the list scrolls to 3; with no match,
            // time stays -1 and the list scrolls to 0. Duplicate months resolve to the last match.
            if (sc) {
                sc = false;
                int time = -1;
                Log.d("TAG", "crashdata->" + crashData.toString());
                for (int i = 0; i < crashData.size(); i++) {
                    if (chooseTime.equals(crashData.get(i).getMonth())) {
                        time = i;
                    }
                }
                if (time == -1) {
                    smoothMoveToPosition(recyclerView, time + 1);
                } else {
                    Log.d("TAG", "time" + time);
                    smoothMoveToPosition(recyclerView, time);
                }
            }
        } else {
            // Passes an empty message so noData shows no toast.
            noData("");
        }
    }

    @Override
    public void noData(String msg) {
        if (!"".equals(msg)) {
            //分页显示如果遇到为空情况
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        // After a month choice, an empty result lowers max so the next load-more asks for that
        // page number again; in plain paging the empty view is shown instead.
        if ("2".equals(type) || "1".equals(type)) {
            //重新选择时间没有数据
            max--;
        } else {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Set by the last branch of smoothMoveToPosition and cleared by the scroll listener the first
     * time the list goes idle afterwards.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * Brings position to the top: above the visible range one smoothScrollToPosition is enough,
     * and inside it the child's top offset is scrolled by. Below it, the list first scrolls the
     * item into view and the idle listener calls this method again, which then takes the middle
     * branch.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 和lastItem之间(显示在当前屏幕)，smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // Skips the scroll when the child index falls outside the views currently attached.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 再通过onScrollStateChanged控制再次调用当前函数，在进行第二次滚动
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void showDialog(String num, String msg) {
        MyDialog dialog;
        // Code "200" shows the success dialog with the last loaded withdrawable amount; any other
        // code shows msg as the reason for failure.
        if ("200".equals(num)) {
            dialog = new MyDialog(CrashActivity.this, "提现成功", money, "", R.mipmap.dialog_success, "确定", "");
            dialog.show();
        } else {
            dialog = new MyDialog(CrashActivity.this, "提现失败", "", msg, R.mipmap.dialog_warn, "确定", "");
            dialog.show();
        }
        MyDialog finalDialog = dialog;
        // Both confirm variants return to plain paging at page 1 so the balances are reloaded;
        // cancel only closes the dialog.
        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String msg) {
                finalDialog.dismiss();
                type = "";
                page = 1;
                crashPresentImp.onMoney(page);
            }

            @Override
            public void doConfirm() {
                finalDialog.dismiss();
                type = "";
                page = 1;
                crashPresentImp.onMoney(page);
            }

            @Override
            public void doCancel() {
                finalDialog.dismiss();
            }
        });
    }

    @Override
    public void showBottom(String money) {
        CrashDialog crashDialog = new CrashDialog(CrashActivity.this, money);
        crashDialog.setCancelable(true);
        crashDialog.setCanceledOnTouchOutside(true);
        crashDialog.show();
        crashDialog.setClicklistener(new CrashDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // The amount given to showBottom is the one passed to confirm.
                crashPresentImp.confirm(money);
                crashDialog.dismiss();
            }
        });
    }


    @Override
    public void onUserErr(String n) {
        // Codes "404" and "405" go to the base class's login-error handling; any other code shows
        // the slow-network toast through noData.
        if ("404".equals(n) || "405".equals(n)) {
            onLoginErr(n);
        } else {
            noData("网络连接慢,请稍后重试");
        }
    }

    @Override
    public void onSuccess(List<Login> users) {
        // After the base class handles the login result, the current page is requested again.
        super.onSuccess(users);
        crashPresentImp.onMoney(page);
    }
}
