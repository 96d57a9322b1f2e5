/*
 * Shows a paged, month-grouped list of order details for the transaction id passed in the intent,
 * with a filter, a month picker and session-error handling. onCreate sets up the list and asks
 * OrderDetailPreImp for page 1. The filter (getSelect) and the month picker reset paging and query
 * again, and load-more asks for the next page. Results come back through onData, which appends
 * them to crashDetail, merging a page whose first month continues the last shown month, and hands
 * that shared list to OrderDetailAdapter. Error codes in onUserErr lead either to a re-login with
 * stored credentials, finished in onSuccess, or back to the login screen.
 */
package com.pribevia.work.benefitlife.money;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.CrashDetail;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.money.present.OrderDetailPreImp;
import com.pribevia.work.benefitlife.money.present.ViewOrderDetail;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDateDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.MyItemDecoration;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener ,ViewOrderDetail , ViewLogin {
    /**
     * page is never changed in the shown code, so fresh queries always ask for page 1; index
     * tracks the last page requested by load-more.
     */
    int page = 1; int index=1;
    String crash = "";
    List<String> source = new ArrayList<>();
    /**
     * Filter date range. time holds both ends only when both are non-empty; otherwise it stays
     * empty.
     */
    String start = ""; String end = "";
    List<String> time = new ArrayList<>();
    List<String> order = new ArrayList<>();
    List<CrashDetail> crashDetail = new ArrayList<>();
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Selected month as "year-MM", empty until the month picker is used.
     */
    String date = "";
    String txId = "";
    String month = "";
    /**
     * Filled from the "user" preferences just before a re-login, and written back in onSuccess.
     */
    String saleCode;
    String userCode;
    String pwd;
    String role;

    @BindView(R.id.order_detail_select_ll)
    LinearLayout llSelect;
    @BindView(R.id.order_detail_date_iv)
    RelativeLayout ivDate;
    @BindView(R.id.order_detail_select_tv)
    LinearLayout tvSelect;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_detail_ry)
    RecyclerView recyclerView;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.orderdetail_loading)
    View viewLoading;
    @BindView(R.id.orderdetail_nodata)
    View viewNoData;

    OrderDetailPreImp orderDetailPreImp;
    OrderDetailAdapter adapter;
    LoginPresentImp loginPresent;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        loginPresent = new LoginPresentImp(this);
        // Captured once here; doConfirm reads this field, not Config.ROLE, to pick the login type.
        role = Config.ROLE;
        tvTitle.setText("订单明细");
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay= calendar.get(Calendar.DAY_OF_MONTH);
        Intent intent = getIntent();
        txId = intent.getStringExtra("txid");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration(0 , 0 ,0 , 20));
        orderDetailPreImp = new OrderDetailPreImp(this , this);
        // First query: page 1, empty filter and month, and the txId from the intent extra "txid".
        orderDetailPreImp.onData(page , crash ,source , time , date , txId);
    }

    /**
     * Applies a filter and reloads from page 1. The range is sent only when start and end are both
     * non-empty. If either is empty, time stays cleared, and this.start and this.end keep their
     * previous values for the next onSelect.
     */
    public void getSelect(String crash , List<String> source , String start , String end){
        time.clear();
        this.crash = crash;
        this.source =source;
        if (!("".equals(start))&&!("".equals(end))){
            this.start = start;
            this.end = end;
            time.add(start);
            time.add(this.end);
        }
        Log.d("tag" ,  "money->"+crash +"order->"+source+"startdate->"+start+"end->"+end);
        // Resetting index makes the next load-more ask for page 2. Clearing crashDetail and
        // dropping the adapter make the next onData rebuild the list instead of appending to it.
        index = 1;
        orderDetailPreImp.onData(page , this.crash , this.source , time , date , txId);
        crashDetail.clear();
        adapter = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_detail_select_tv:
                // Opens the filter through the presenter with the current values; the order list
                // passed here is never filled in the shown code.
                orderDetailPreImp.onSelect(crash ,order, start ,end,llSelect);
                break;
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.order_detail_date_iv:
                MyDateDialog myDateDialog = new MyDateDialog(this, new MyDateDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String month2;
                        // DatePicker months are zero-based, so month 0 becomes "01" and month 8
                        // becomes "09"; from 9 on (for example 11 becomes "12") no padding is
                        // needed.
                        if (month<9){
                            month2 = "0"+String.valueOf(month+1);
                        }else {
                            month2 = String.valueOf(month+1);
                        }
                        date = year +"-"+month2;
                        Log.d("TAG" , date);
                        // Same reset as getSelect: reload from page 1 for the chosen month,
                        // keeping the current filter.
                        index = 1;
                        orderDetailPreImp.onData(page , crash , source , time , date , txId);
                        crashDetail.clear();
                        adapter = null;
                    }
                }, mYear, mMonth, mDay, true);
                DatePicker datePicker=myDateDialog.getDatePicker();
                Date date = Calendar.getInstance().getTime();
                try {
                    // Caps the picker at the current time so future months cannot be picked; a
                    // failure here is only logged and the dialog still opens.
                    datePicker.setMaxDate(date.getTime());
                }catch (Exception e){
                    e.printStackTrace();
                }
                myDateDialog.show();
                break;
        }
    }

    @Override
    public void onData(List<CrashDetail> data) {
        // An empty page with rows already shown means load-more went past the end. index then
        // steps back to the last page that had data and load-more is re-enabled. With nothing
        // shown, the empty view appears instead.
        if (data.size() ==0){
            if (crashDetail.size()>0){
                index--;
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
            }else {
                onNoData();
            }
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);
            if (crashDetail.size()>0){
                // One month can be split across two pages. Example: shown groups A, B, C and a new
                // page C2, D, where C2 has C's month. C2's details are appended to C and only D is
                // added, giving A, B, C, D rather than A, B, C, C2, D.
                String month = crashDetail.get(crashDetail.size()-1).getMonth();
                String month2 = data.get(0).getMonth();
                if (month2.equals(month)){
                    List<CrashDetail.Detail> length = crashDetail.get(crashDetail.size()-1).getInfo();
                    length.addAll(data.get(0).getInfo());
                    crashDetail.get(crashDetail.size()-1).setInfo(length);
                    crashDetail.addAll(data.subList(1 , data.size()));
                }else {
                    crashDetail.addAll(data);
                }
            }else {
                crashDetail.addAll(data);
            }
            viewLoading.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            // The adapter holds the crashDetail list itself, so after appending a notify is
            // enough; a new adapter is built only after a reset has set it to null.
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }else {
                // month here is the field, which stays empty in the shown code; the local of the
                // same name above is out of scope.
                adapter = new OrderDetailAdapter(this , crashDetail ,month);
                recyclerView.setAdapter(adapter);
            }
            // The listener is set again on every non-empty page, each replacing the previous one.
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Load-more stays off until onData turns it on again, so a second request
                    // cannot start while one is pending.
                    refreshlayout.setEnableLoadMore(false);
                    index+=1;
                    Log.d("TAG" , index+"");
                    // Uses index rather than page, so it fetches the next page with the current
                    // filter, month and txId.
                    orderDetailPreImp.onData(index , crash , source , time , date , txId);
                }
            });
        }
    }

    @Override
    public void onNoData() {
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
    }
    @Override
    public void onUserErr(String err) {
        // Every error first switches to the empty view.
        onNoData();
        int i = 0;
        // "404" offers a re-login with the credentials saved in the "user" preferences. The login
        // type is "1" for role "1" and "2" for any other role, including null.
        if ("404".equals(err)){
            final LoginDialog loginuserDialog = new LoginDialog(this, "");
            loginuserDialog.show();
            loginuserDialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode","");
                    userCode = sharedPreferences.getString("usercode" ,"");
                    pwd = sharedPreferences.getString("pwd" , "");
                    if ("1".equals(role)){
                        loginPresent.onLogin(saleCode , userCode, pwd , "1");
                    }else {
                        loginPresent.onLogin(saleCode , userCode, pwd , "2");
                    }
                    loginuserDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Declining clears all saved user data and returns to the login screen.
                    SharedPreferences Userinfo = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor edit = Userinfo.edit();
                    edit.clear();
                    edit.commit();
                    intent = new Intent(OrderDetailActivity.this , LoginActivity.class);
                    startActivity(intent);
                    finish();
                    loginuserDialog.dismiss();
                }
            });
        }else if ("405".equals(err)){
            // For "405", both confirm variants clear the saved user data and open the login
            // screen, while cancel only closes the dialog.
            final MyDialog myDialog = new MyDialog(this, "登录超时，请重新登录" , "" , "",i ,"确定" ,"");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String pass) {
                    SharedPreferences Userinfo = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor edit = Userinfo.edit();
                    edit.clear();
                    edit.commit();
                    intent = new Intent(OrderDetailActivity.this , LoginActivity.class);
                    startActivity(intent);
                    finish();
                    myDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences Userinfo = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor edit = Userinfo.edit();
                    edit.clear();
                    edit.commit();
                    intent = new Intent(OrderDetailActivity.this , LoginActivity.class);
                    startActivity(intent);
                    finish();
                    myDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        }else {
            // Any other code, including null, gets a generic retry toast.
            Toast.makeText(this, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> data) {
        // Only the first Login entry is used; an empty list throws here.
        String bstoreid = data.get(0).getId();
        String token = data.get(0).getToken();
        String role = data.get(0).getRole();
        List<String> push_store_id = data.get(0).getPush_store_id();
        String lmpt_userid = data.get(0).getLmpt_userid();
        String send = data.get(0).getStore_send();
        String istyy =data.get(0).getIs_yy();
        // Updates the in-memory Config values; the same values are saved to the "user" preferences
        // below.
        Config.SEND = send;
        Config.ID = bstoreid;
        Config.TOKEN = token;
        Config.ROLE = role;
        Config.ISYY=istyy;
        // The push tag set is every push_store_id plus lmpt_userid, and the Set drops duplicates.
        Set<String> tag=new HashSet<>();

        if (push_store_id.size() > 0) {
            for (int i = 0; i < push_store_id.size(); i++) {
                tag.add(push_store_id.get(i));
            }
        }
        tag.add(lmpt_userid);
        Log.d("TAG", tag.toString());
        // The store id is parsed as an int for setTags's sequence argument, so a non-numeric id
        // throws NumberFormatException.
        JPushInterface.setTags(this, Integer.parseInt(bstoreid), tag);
        SharedPreferences Userinfo = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor edit = Userinfo.edit();
        edit.putString("id",bstoreid);
        edit.putString("token",token);
        edit.putString("role",role);
        edit.putString("isyy",istyy);
        // saleCode, userCode and pwd are the values read in doConfirm, written back unchanged.
        // commit writes synchronously before finish.
        edit.putString("salecode" , saleCode);
        edit.putString("usercode",userCode);
        edit.putString("pwd" , pwd);
        edit.putString("send", send);
        edit.commit();
        // After a successful re-login the activity finishes rather than reloading the list.
        finish();
    }

    @Override
    public void onErr(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }
}
