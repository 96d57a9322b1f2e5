/*
 * Shows a paged list of money records with two header rows, loaded through CrashPresentImp, which
 * reports back through the ViewCrash callbacks onData, onSelect, noData, showDialog and
 * showBottom. The fields page, type, flag and crashData are shared between these callbacks. A
 * normal load has type "". Picking a date in the calendar sets type "2" and calls onSelect, which
 * rebuilds the header and reloads. The next onData switches type to "1" and fetches one more page,
 * and the onData after that scrolls to the chosen date. Withdrawal goes from the adapter's onCrash
 * to the presenter, then to showBottom and showDialog.
 */
package com.pribevia.work.benefitlife.crash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
import com.pribevia.work.benefitlife.crash.adapter.CrashNewAdapter;
import com.pribevia.work.benefitlife.crash.present.CrashPresentImp;
import com.pribevia.work.benefitlife.crash.present.ViewCrash;
import com.pribevia.work.benefitlife.override.activity.CashOutActivity;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.utils.DialogUtil.CrashDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class CrashNewActivity extends BaseActivity implements View.OnClickListener,ViewCrash {
    /**
     * mAuth and mFlag are copied from the first record in each onData and pick the withdrawal path
     * in showBottom.
     */
    private int mAuth;
    private int mFlag;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View vTitle;
    View vBg;
    View viewLoading;
    View viewNoData;
    /**
     * type is "" for normal paging, "2" just after a calendar pick, and "1" once the list should
     * scroll to chooseTime.
     */
    String inBill, outBill,money,all,type="",chooseTime;
    /**
     * data holds only the newest page, while crashData is the whole list given to the adapter,
     * headed by the HEAD and TITLE rows.
     */
    List<Crash.InfoBean> data=new ArrayList<>();
    List<Crash.InfoBean> crashData=new ArrayList<>();
    /**
     * When true, onData inserts new rows at index 1 instead of appending them.
     */
    boolean flag;
    int page = 1,max=1;
    CrashNewAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    CrashPresentImp crashPresentImp;
    /**
     * mShouldScroll, mShouldScrollHome and mToPosition hold a scroll that is finished when
     * scrolling next goes idle.
     */
    private boolean mShouldScroll;
    private boolean mShouldScrollHome;
    private int mToPosition;
    private RecyclerView.OnScrollListener mScrollListener;
    /**
     * HEAD and TITLE are passed to Crash.InfoBean to build the two header rows.
     */
    public final int HEAD=1;
    public final int TITLE=2;
    private List<Crash.InfoBean> headA=new ArrayList<>();
    /**
     * Default tip shown when withdrawal is not allowed; onData replaces it with the server's
     * message.
     */
    private String mTipMsg="无权限操作";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_new);
        // This call must come before any use of refreshLayout or recyclerView, which are null
        // until bound.
        ButterKnife.bind(this);

        ScreenManager.getScreenManager().pushActivity(this);
        crashPresentImp = new CrashPresentImp(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // First page request; its result arrives in onData.
        crashPresentImp.onMoney(page);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the listeners again on each resume replaces the old ones. A refresh goes back to
        // page 1 with type "", so onData rebuilds the header rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                type="";
                page=1;
                flag=false;
                crashPresentImp.onMoney(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page comes back empty, onData steps page back, so the next load-more
                // asks for the same page again.
                page++;
                flag=false;
                crashPresentImp.onMoney(page);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.money_date_iv:
                Intent intent=new Intent(this, CalendarActivity.class);
                // Request code 28 is matched in onActivityResult, and the adapter's onData uses
                // the same code.
                startActivityForResult(intent,28);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 28:
                if (resultCode==RESULT_OK){
                  chooseTime=data.getStringExtra("time");
                    Log.d("TAG", "time" + chooseTime);
                    // type "2" tells the onData that follows onSelect to fetch one more page.
                    // mShouldScrollHome shows the title bar at the next idle scroll.
                    type="2";
                    mShouldScrollHome=true;
                    crashPresentImp.onSelect("2",chooseTime);
                }
                break;
        }
    }
    /**
     * Compares the target position with the visible range. If the target is above it, a plain
     * smooth scroll is used. If it is visible, the list scrolls by the child's top so the child
     * lands at the top; for example, with rows 3 to 8 visible and target 5, it scrolls by the top
     * of child 2. If it is below, smoothScrollToPosition only brings it to the bottom edge, so the
     * position is saved and moved again when scrolling goes idle.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
    @Override
    public void onSelect(List<Crash> crashList) {
        // Takes the page number from the first record's text; this needs a non-empty list and a
        // numeric string, or it throws.
        page=Integer.parseInt(crashList.get(0).getPage());
        max=page;
        crashData.clear();
        headA.clear();
        Crash.InfoBean info = new Crash.InfoBean(HEAD);
        Crash.InfoBean infoTitle= new Crash.InfoBean(TITLE);
        headA.add(info);
        headA.add(infoTitle);
        // The header is rebuilt here because onData skips that step when type is "2", and the next
        // page is then appended below it.
        crashData.addAll(0,headA);
        crashPresentImp.onMoney(page);
    }
    @Override
    public void onData(List<Crash> crashes) {
        // Both indicators are stopped, since this result may answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Flags, totals and rows are all read from the first record, so an empty list throws here.
        mFlag = crashes.get(0).flag;
        mAuth = crashes.get(0).is_tixian_ac;
        mTipMsg = crashes.get(0).is_tixian_ac_msg;
        money=crashes.get(0).getKtx_money();
        all=crashes.get(0).getTotle_money();
        inBill=crashes.get(0).getYrz_money();
        outBill=crashes.get(0).getDrz_money();
        data=crashes.get(0).getInfo();
      // The list is rebuilt only for a normal load of page 1; any other page is added to the
      // existing rows.
      if ("".equals(type)&&page==1){
          crashData.clear();
          headA.clear();
          Log.d("TAG", "crash->" + crashData.toString());
          Crash.InfoBean info = new Crash.InfoBean(HEAD);
          Crash.InfoBean infoTitle= new Crash.InfoBean(TITLE);
          headA.add(info);
          headA.add(infoTitle);
          crashData.addAll(0,headA);
      }
        // An empty page undoes the load-more increment. For example, if page 3 is empty, page goes
        // back to 2 and the next load-more asks for 3 again.
        if (data.size()==0){
            //上次请求没数据,上次的page减一
         if (page>1){
             --page;
         }

        }
        if (flag){
            crashData.addAll(1,data);
            Log.d("TAG", "up");
        }else {

                crashData.addAll(data);
                Log.d("TAG", "crash  normal");

        }
       viewLoading.setVisibility(View.GONE);
        Log.d("TAG", "crash all");
        if (crashes.size() > 0) {
            // After the first page the adapter is not rebuilt; only the totals are passed again,
            // and crashData, changed in place, is redrawn.
            if (adapter!=null){
                adapter.setMoney(money,all,inBill,outBill);

                adapter.notifyDataSetChanged();
            }else {
                adapter = new CrashNewAdapter(CrashNewActivity.this, crashData,money,all,inBill,outBill);
                recyclerView.setAdapter(adapter);
            }

        }
        // The old listener is removed so repeated onData calls do not stack scroll listeners.
        if (mScrollListener != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            private final int DEFAULT_POSITION = 1;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        smoothMoveToPosition(recyclerView,mToPosition);
                    } else if (mShouldScrollHome) {
                        mShouldScrollHome = false;
                        vTitle.setVisibility(View.VISIBLE);
                        vBg.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An index above 0 means the header row has scrolled off, so the light status bar
                // is used.
                int index = linearLayoutManager.findFirstVisibleItemPosition();
                if (index>0){
                    changeStatusColor(true);
                }else {
                    changeStatusColor(false);
                }
                Log.d("TAG", "index" + index);
             if ("".equals(type)){
                 Log.d("TAG", "type" + type);
                 // Both branches hide the title and background while position 0 is the first
                 // visible row, and show them from row 1 onward.
                 vTitle.setVisibility(DEFAULT_POSITION > linearLayoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
                 vBg.setVisibility(DEFAULT_POSITION > linearLayoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
                }else {
                 vTitle.setVisibility(DEFAULT_POSITION > linearLayoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
                 vBg.setVisibility(DEFAULT_POSITION > linearLayoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
                 Log.d("TAG", "type" + type);
             }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
 adapter.setOnItemClickListener(new CrashNewAdapter.OnItemClickListener() {
     @Override
     public void onItemClick(View view, int position) {
         Intent intent=new Intent(CrashNewActivity.this,BillActivity.class);
         // position indexes crashData, so the two header rows count toward it.
         intent.putExtra("date",crashData.get(position).getMonth());
         startActivity(intent);
     }

     @Override
     public void onBack() {
         finish();
     }

     @Override
     public void onCrash() {
         // Empty or below-one amounts are refused before the presenter is called; for example,
         // "0.5" shows the toast. A non-numeric amount makes parseDouble throw.
         if ("".equals(money)||Double.parseDouble(money)<1){
             Toast.makeText(CrashNewActivity.this, "无可提现金额\n最少提现一元", Toast.LENGTH_SHORT).show();
         }else {
             crashPresentImp.onCrash(money);
         }
     }

     @Override
     public void onData() {
         startActivityForResult(new Intent(CrashNewActivity.this, CalendarActivity.class),28);
     }

     @Override
     public void onInBill() {
         //跳转入账页面
         startActivity(new Intent(CrashNewActivity.this, RecordedActivity.class));
     }

     @Override
     public void onOutBill() {
         //跳转出账页面,今日流水
         Intent intent=new Intent(CrashNewActivity.this,BillActivity.class);
         intent.putExtra("date","今天");
         startActivity(intent);
     }

     @Override
     public void onItemLongClick(View view, int position) {

     }
 });
        // The loop does not stop early, so the last row whose month equals chooseTime wins. The
        // list then moves to the row just before it; for example, a match at 5 moves to 4.
        if ("1".equals(type)){
            Log.d("TAG", "crashdata->" + crashData.toString());
            int iii=-1;
            //选择日期的时候,将选择的那天滚动到第一个可见的地方
            for (int i=0;i<crashData.size();i++){
                if (chooseTime.equals(crashData.get(i).getMonth())){
                    iii=i;
                }
            }
        if (iii==-1){
            Toast.makeText(this,"该日无流水",Toast.LENGTH_SHORT).show();
        }else {
            Log.d("TAG", "time" + iii);
            smoothMoveToPosition(recyclerView,iii-1);
        }
          vTitle.setVisibility(View.VISIBLE);
          vBg.setVisibility(View.VISIBLE);
        }
        // On the first onData after a calendar pick, type becomes "1" and one more page is
        // requested; that page's onData runs the search above.
        if ("2".equals(type)){

            type="1";
         int pagee=++page;
         crashPresentImp.onMoney(pagee);

        }
    }
    @Override
    public void noData(String msg) {
        // An empty message shows no toast, but the loading view is hidden in either case.
        if (!"".equals(msg)){
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        viewLoading.setVisibility(View.GONE);

    }

    /**
     * 更改状态栏的颜色
     *
     * @param isBg 是否为浅色状态栏
     */
    private void changeStatusColor(boolean isBg) {
        // From Android 6.0 the light status bar flag gives dark icons; older versions use the same
        // flags as the dark case.
        if (isBg) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void showDialog(String flag,String msg) {
        final MyDialog dialog;
        // Only "200" counts as success and shows the amount; any other code shows msg. Both
        // confirm paths reload page 1 with type "", while cancel only closes the dialog.
        if ("200".equals(flag)) {
            dialog= new MyDialog(CrashNewActivity.this, "提现成功", money, "", R.mipmap.dialog_success, "确定", "");
            dialog.show();
        } else {
            dialog= new MyDialog(CrashNewActivity.this, "提现失败", "", msg, R.mipmap.dialog_warn, "确定", "");
            dialog.show();
        }
        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String reason) {
                dialog.dismiss();
                type="";
                page=1;
                crashPresentImp.onMoney(page);
            }

            @Override
            public void doConfirm() {
                dialog.dismiss();
                type="";
                page=1;
                crashPresentImp.onMoney(page);
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showBottom(String money) {
        // mFlag 0 asks for confirmation and then calls confirm on the presenter. Any other mFlag
        // opens CashOutActivity when mAuth is 1 and otherwise shows mTipMsg.
        if (mFlag == 0) {
            final CrashDialog dialog = new CrashDialog(CrashNewActivity.this, money);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setClicklistener(new CrashDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    crashPresentImp.confirm(money);
                    dialog.dismiss();
                }
            });
        } else {
            if (1 == mAuth) {
                startActivity(new Intent(mContext, CashOutActivity.class).putExtra("money", money));
            } else {
                ToastHandler.builder.display(mTipMsg);
            }
        }
    }

    @Override
    public void onUserErr(String statusCode) {
        // 404 and 405 go to the login error handling; any other code is shown as a slow network
        // message through noData.
        if ("404".equals(statusCode) || "405".equals(statusCode)) {
            onLoginErr(statusCode);
        } else {
            noData("网络连接慢,请稍后重试");
        }
    }

    @Override
    public void onSuccess(List<Login> logins) {
        // After logging in again, the current page is reloaded.
        super.onSuccess(logins);
        crashPresentImp.onMoney(page);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The presenter is made in onCreate, so the null check skips the reload if it does not
        // exist yet.
        if (crashPresentImp != null) {
            crashPresentImp.onMoney(page);
        }
    }
}
