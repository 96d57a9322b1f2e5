/*
 * Shows a paged, pull-to-refresh list of status "4" orders and handles session errors. A filter
 * broadcast resets paging and asks the OrderListPreImp presenter for page 1. showStatusData
 * appends each page to data and moves index. Pull-up asks for the next page with the last filters,
 * while pull-down only resets the page and sends a broadcast. On a session error the user either
 * logs in again with saved credentials through LoginPresentImp, or has preferences and push tags
 * cleared and is sent to LoginActivity.
 */
package com.pribevia.work.benefitlife.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.OrderRe;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.order.present.OrderListPreImp;
import com.pribevia.work.benefitlife.order.present.ViewOrderType;
import com.pribevia.work.benefitlife.refund.adapter.RefundAdapter;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.MyItemDecoration;
import com.pribevia.work.benefitlife.utils.OrderInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Both presenters are built with this fragment as their view, so order and login callbacks share
 * index, data and the filter fields.
 */
public class FalseFragment extends Fragment implements ViewOrderType, ViewLogin {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View viewLoading,viewNoData;
    Intent intent;
    /**
     * Rows from every page loaded so far. The adapter is built over this list once, and later
     * changes are announced with notifyDataSetChanged.
     */
    List<Scan> data = new ArrayList<>();
    List<Scan> scan = new ArrayList<>();
    /**
     * Page number of the last request, starting at 1. It goes up before each load-more request and
     * back down when that page is empty or fails.
     */
    int index = 1;

    RefundAdapter adapter;
    /**
     * Filter values from the last filter broadcast. They are sent again unchanged with every
     * load-more request.
     */
    String source = "",oid = "",sid = "",loc = "";
    /**
     * Date range filter, either empty or holding exactly a start and then an end.
     */
    List<String> time = new ArrayList<>();
    String user = "";
    OrderListPreImp orderListPreImp;
    /**
     * saleCode, userCode and pwd are read from preferences in the 404 confirm path and saved again
     * by onSuccess. role chooses the login type.
     */
    String saleCode,userCode,pwd,role;

    private OrderInterface orderInterface;
    /**
     * Must be called before the view is created, because onCreateView calls getStatus on this
     * field without a null check.
     */
    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    LoginPresentImp loginPresent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_to_pay, container, false);
        ButterKnife.bind(this,v);
        orderListPreImp = new OrderListPreImp(this);

        orderInterface.getStatus("4");
        //登录
        loginPresent = new LoginPresentImp(this);
        // Read once here. onSuccess writes only its local role and Config.ROLE, so this field
        // keeps its earlier value.
        role = Config.ROLE;

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0,0,0,20));

        //发送广播
        Intent intent=new Intent();
        // Sends status "1" on the myRegBroadcastReceiver action. The fragment itself listens on a
        // different action, myBroadcastReceiver.
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", "1");
        getActivity().sendBroadcast(intent);

        //注册广播接收者，用来获取筛选条件
        if (mbcr != null) {
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("myBroadcastReceiver");
        getActivity().registerReceiver(mbcr,intentFilter);
        return v;
    }

    @Override
    public void regNoPay() {

    }

    @Override
    public void showStatusData(List<Order> order) {
        // Expects at least one Order and reads only the info list of the first.
        scan = order.get(0).getInfo();
        // Both gestures are turned back on here, because the refresh and load-more handlers turn
        // them off while a request runs.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if (scan.size()>0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // data is cleared only when index is 0. That happens when a fetch started by a
            // refresh, which sets index to 1, comes back empty. Otherwise each page is appended.
            if (index==0)
                data.clear();
            data.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }else{
                adapter = new RefundAdapter(getActivity(),data,"false");
                recyclerView.setAdapter(adapter);
            }
        }else{
            // An empty page moves index back so the next pull-up asks for the same page again.
            // Example: the pull-up for page 3 returns nothing, index drops from 3 to 2, and the
            // next pull-up requests 3 again.
            if (data.size()>0){
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }else {
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }
        }

        // The listeners are set again on every result, each call replacing the previous pair.
        // Neither gesture has a handler before the first page result arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh does not fetch anything here. It resets the page and broadcasts status
                // "4", and refresh stays off until showStatusData or onError turns it back on.
                index = 1;

                //发送广播
                Intent intent=new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status", "4");
                getActivity().sendBroadcast(intent);
                Log.d("TAG","receiver");

                refreshlayout.setEnableRefresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Turning load-more off until a result or error arrives stops a second pull from
                // raising index again before the first request is answered.
                refreshlayout.setEnableLoadMore(false);
                index++;
                Log.d("TAG",index+"");
                // Asks for the next page with the filters saved from the last broadcast, always
                // passing "4" and "1".
                orderListPreImp.statusData("4","1",index,source,oid,sid,loc,time,user);
            }
        });
    }

    @Override
    public void showRefundData(List<OrderRe> refund) {

    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Every error hides the list and shows the no-data view, even when earlier pages are
        // already in data.
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // index drops only while it is above 1, so a failure never takes the page below 1.
        // Example: a failed pull-up from page 2 to 3 returns index to 2.
        if (index > 1) {
            index--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onUserErr(String msg) {
        // Only "404" and "405" are handled; any other message is ignored.
        if ("404".equals(msg)){
            // On 404, confirm logs in again with the credentials saved in preferences, and cancel
            // logs the user out.
            final LoginDialog dialog = new LoginDialog(getActivity(),"");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
                    saleCode = preferences.getString("salecode","");
                    userCode = preferences.getString("usercode","");
                    pwd = preferences.getString("pwd","");
                    // Role "1" logs in as type "1". Every other role, including null, logs in as
                    // type "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode,userCode,pwd,"1");
                    }else{
                        loginPresent.onLogin(saleCode,userCode,pwd,"2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    // Config.ID must hold an integer string, or parseInt throws before the user
                    // reaches the login screen.
                    JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    // The hosting activity is finished after LoginActivity starts, so it drops out
                    // of the back stack once credentials are cleared.
                    getActivity().finish();
                }
            });
        }else if ("405".equals(msg)){
            // On 405, a login-timeout message is shown with one confirm button. Both doConfirm
            // overloads log the user out in the same way.
            final MyDialog myDialog = new MyDialog(getActivity(),
                    "登录超时，请重新登录","","",0,"确定","");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String orderNo) {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();

                    JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();

                    getActivity().finish();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();

                    JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();

                    getActivity().finish();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onSuccess(List<Login> scan) {
        // Reads only the first Login entry. Its values replace the global Config session fields.
        String id = scan.get(0).getId();
        String token = scan.get(0).getToken();
        String role = scan.get(0).getRole();
        List<String> alias = scan.get(0).getPush_store_id();
        String phone = scan.get(0).getLmpt_userid();
        String send = scan.get(0).getStore_send();

        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        Config.SEND = send;
        String isYy = scan.get(0).getIs_yy();
        Config.ISYY = isYy;
        // Push tags are the store ids plus the phone value. The set drops duplicates, so a phone
        // equal to a store id becomes a single tag.
        Set<String> sets = new HashSet<String>();
        if (alias.size()>0){
            for(int i=0;i<alias.size();i++){
                sets.add(alias.get(i));
            }
        }
        sets.add(phone);
        Log.d("TAG",sets.toString());
        // The login id is also passed as the push sequence number, so it too must parse as an
        // integer.
        JPushInterface.setTags(getActivity(),Integer.parseInt(id),sets);

        SharedPreferences preferences = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("id",id);
        editor.putString("token",token);
        editor.putString("role",role);
        editor.putString("isyy",isYy);
        // These are the values read from preferences in the 404 confirm path, written back
        // alongside the new session.
        editor.putString("salecode",saleCode);
        editor.putString("usercode",userCode);
        editor.putString("pwd",pwd);
        editor.putString("send",send);
        editor.commit();

        // After logging in again, the list is fetched with refundData, using the phone as the user
        // filter and the current index.
        orderListPreImp.refundData("4",index,source,oid,sid,loc,time,phone);
    }

    @Override
    public void onErr(String msg) {
        // A failed login ends the session: the message is shown, saved credentials and push tags
        // are cleared, and the user returns to LoginActivity.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences preferences = getActivity().getSharedPreferences("user",  Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.clear();
        et.commit();

        JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String msg) {
        // Uses the same logout path as onErr.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences preferences = getActivity().getSharedPreferences("user",  Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.clear();
        et.commit();

        JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Kept in a field so onCreateView can unregister an earlier instance and onDestroy can
     * unregister the current one.
     */
    MyBroadcastReceiver mbcr;
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG","receiver");
            // All filters are replaced at once. time is cleared first, so an old range does not
            // carry over into a broadcast without one.
            time.clear();
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // The range is kept only when neither end equals "". A missing extra is null, which
            // passes this test, so a broadcast without start and end adds two nulls.
            if (!"".equals(start)&&!"".equals(end)){
                time.add(start);
                time.add(end);
            }
            user = intent.getStringExtra("user");
            // A new filter starts from page 1 with data emptied, so the next showStatusData fills
            // the list from scratch.
            index = 1;
            data.clear();
            orderListPreImp.statusData("4","1",1,source,oid,sid,loc,time,user);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration on the activity in onCreateView.
        getActivity().unregisterReceiver(mbcr);
    }
}
