/*
 * Shows a paged list of status "3" orders in a refreshable RecyclerView and opens RefundActivity
 * for a tapped order. Pages are requested through the order presenter, and its showStatusData
 * callback appends them to data. index tracks the page, and type decides whether a filter
 * broadcast or a relogin reloads. On creation it broadcasts status "3" and registers a receiver
 * for filter broadcasts, which store the filters and restart from page 1. User error 404 offers a
 * relogin with stored credentials, while 405, login failure and toast errors clear saved user data
 * and open the login screen.
 */
package com.pribevia.work.benefitlife.order;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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
import com.pribevia.work.benefitlife.refund.RefundActivity;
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

public class FinishFragment extends Fragment implements ViewOrderType, ViewLogin {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_topay_recycle)
    RecyclerView recyclerView;
    RefundAdapter adapter;
    @BindView(R.id.order_loading)
    View viewLoading;
    @BindView(R.id.order_nodata)
    View viewNoData;

    OrderListPreImp orderListPreImp;
    LoginPresentImp loginPresent;
    /**
     * data holds every row the adapter shows across loaded pages; scan holds only the latest
     * page's rows.
     */
    List<Scan> data = new ArrayList<Scan>();
    List<Scan> scan = new ArrayList<Scan>();
    /**
     * Filter values copied from the latest filter broadcast and passed unchanged to every
     * statusData request.
     */
    String source = "";
    String oid = "";
    String sid = "";
    String loc = "";
    /**
     * Either empty or exactly start then end, rebuilt on each filter broadcast.
     */
    List<String> time = new ArrayList<String>();
    String user = "";
    /**
     * Page number sent with each request; starts at 1, rises on load-more, and steps back when a
     * page comes back empty or a load-more fails.
     */
    int index =1;
    /**
     * "1" lets a filter broadcast or a login success reload the list; "2" is set after a refund
     * returns so that the next broadcast is skipped.
     */
    String type = "1";
    MyBroadcastReceiver mbcr;
    private OrderInterface orderInterface;
    /**
     * Row position of the last opened refund, used by onActivityResult to update that row.
     */
    int pos;
    /**
     * Must be set before onCreateView runs, because that method calls getStatus on it.
     */
    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }
    Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_pay, container, false);
        ButterKnife.bind(this, view);

        // The presenter is handed this fragment, which implements the ViewOrderType callbacks.
        orderListPreImp = new OrderListPreImp(this);
        orderInterface.getStatus("3");

        loginPresent = new LoginPresentImp(this);
        // role is read once here and later picks the login type used in onUserErr.
        role = Config.ROLE;
        Log.d("TAG",role);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0,0,0,20));

        // Announces status "3" under the action "myRegBroadcastReceiver". In the code shown, the
        // list itself is requested only by mbcr, by a login success, or by load-more.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status","3");
        getActivity().sendBroadcast(intent);

        //实例化过滤器并设置要过滤的广播
        if (mbcr != null){
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myBroadcastReceiver");
        // Registered on the activity, so onDestroy must unregister it from that same activity.
        getActivity().registerReceiver(mbcr, intentFilter);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the skip flag so that a pending refund skip does not outlast leaving the
        // fragment.
        type = "1";
    }

    @Override
    public void showRefundData(List<OrderRe> list) {

    }

    @Override
    public void showStatusData(List<Order> list) {
        // Only the first Order is read; its info list is the page's rows.
        scan = list.get(0).getInfo();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if (scan.size()>0){
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            //刷新
            if (index == 0){
                data.clear();
            }
            data.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The adapter wraps the data list itself, so later pages only need a notify.
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }else{
                adapter = new RefundAdapter(getActivity(),data,"finish");
                recyclerView.setAdapter(adapter);
            }
            // The listener is set again on each page. A tap stores the position and opens
            // RefundActivity with that order's id and source 0, expecting a Config.REFUND result.
            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String from) {
                    pos = position;
                    Intent intent = new Intent(getActivity(),RefundActivity.class);
                    intent.putExtra("oid",data.get(position).getId());
                    intent.putExtra("source",0);
                    startActivityForResult(intent, Config.REFUND);
                }
            });
        }else{
            // An empty page after earlier pages steps index back so the next load-more asks for
            // the same page again. For example, an empty page 3 sets index to 2, and the next
            // load-more requests page 3.
            if (data.size()>0){
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }else{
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
        // Both listeners are set again on every result. Refresh goes back to page 1 by re-sending
        // the status "3" broadcast instead of calling the presenter, and it stays disabled until a
        // result or error enables it again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                type = "1";
                index=1;

                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status","3");
                getActivity().sendBroadcast(intent);
                Log.d("TAG","receiver");
                refreshLayout.setEnableRefresh(false);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Disabled until showStatusData or onError enables it again, so a second page
                // request cannot start while one is pending.
                refreshLayout.setEnableLoadMore(false);
                index++;
                type = "1";
                Log.d("TAG",index + "");
                orderListPreImp.statusData("3",type,index,source,oid,sid,loc,time,user);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here data is the result intent, while this.data is the row list.
        if ((resultCode == Activity.RESULT_OK)&&(requestCode == Config.REFUND)) {
            // A num of "1" marks the row as refunded; every accepted result also marks it as
            // having a record.
            if ("1".equals(data.getStringExtra("num"))){
                this.data.get(pos).setHas_tuikuan("1");
            }
            this.data.get(pos).setHas_record("1");
            adapter.notifyDataSetChanged();


            // type "2" makes the next filter broadcast skip reloading and only reset type, so the
            // rows just updated locally are kept.
            type = "2";
            Intent intent = new Intent();
            intent.setAction("myRegBroadcastReceiver");
            intent.putExtra("status","2");
            getActivity().sendBroadcast(intent);
            Log.d("TAG","receiver");
        }
    }
    @Override
    public void regNoPay() {

    }

    @Override
    public void onError(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        // Only a failed load-more rolls the page back, for example from 3 to 2; a failed refresh
        // keeps index as it is.
        if (refreshLayout.getState() == RefreshState.Loading){
            index--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    String role;
    @Override
    public void onUserErr(String code) {
        // 404 offers a relogin with saved credentials; 405 only leads back to the login screen.
        if("404".equals(code)){
            LoginDialog loginDialog = new LoginDialog(getActivity(),"");
            loginDialog.show();
            loginDialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    //商家登录
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    // The credentials saved by an earlier login are kept in fields so that
                    // onSuccess can write them back.
                    saleCode = sp.getString("salecode", "");
                    userCode = sp.getString("usercode", "");
                    pwd = sp.getString("pwd", "");

                    // A role of "1" logs in with type "1"; any other role, null included, uses
                    // "2".
                    if ("1".equals(role)){
                        loginPresent.onLogin(saleCode,userCode,pwd,"1");
                    }else{
                        loginPresent.onLogin(saleCode,userCode,pwd,"2");
                    }
                    loginDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Cancel wipes the whole "user" preferences file, clears the push tags for
                    // Config.ID, and replaces this activity with LoginActivity.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);//进入登录页面
                    loginDialog.dismiss();
                    getActivity().finish();
                }
            });
        }else if("405".equals(code)){
            // Both doConfirm variants end the session the same way; cancel only closes the dialog.
            MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String reason) {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);//进入登录页面
                    myDialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);//进入登录页面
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

    String saleCode;
    String userCode;
    String pwd;
    @Override
    public void onSuccess(List<Login> data) {
        //登录成功
        String id = data.get(0).getId();
        // Only the first Login entry is used; its id, token, role, send and isyy go into both the
        // Config globals and the "user" preferences.
        String token = data.get(0).getToken();
        String role = data.get(0).getRole();
        List<String> list2 = data.get(0).getPush_store_id();
        String user = data.get(0).getLmpt_userid();
        String send = data.get(0).getStore_send();
        Config.SEND = send;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = data.get(0).getIs_yy();
        Config.ISYY = isyy;

        // The push tags are the store ids plus the user id, and the set drops duplicates. For
        // example, stores a and b with user b give the tags {a, b}.
        Set<String> set = new HashSet<>();
        if (list2.size()>0){
            for (int i = 0; i < list2.size(); i++) {
                set.add(list2.get(i));
            }
        }
        set.add(user);
        Log.d("TAG", set.toString());
        //设置tags
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), set);

        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", isyy);
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        editor.commit();

        // After a relogin, the current page is requested again only when type is "1"; the user
        // sent is the field, not the local value read from the login data.
        if ("1".equals(type)){
            orderListPreImp.statusData("3",type,index,source,oid,
                    sid,loc,time,this.user);
        }
    }

    @Override
    public void onErr(String code) {
        // Shows the code, then ends the session exactly as onToast does: saved user data is
        // cleared, push tags are removed, and LoginActivity opens.
        Toast.makeText(getActivity(), code, Toast.LENGTH_SHORT).show();

        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);//进入登录页面
        getActivity().finish();
    }

    @Override
    public void onToast(String code) {
        Toast.makeText(getActivity(), code, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);//进入登录页面
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        getActivity().unregisterReceiver(mbcr);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG","receiver");
            // Cleared first so that an old date range never carries over into the new request.
            time.clear();
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // Both bounds are added only when neither is the empty string; otherwise no range is
            // sent.
            if (!("".equals(start))&&!("".equals(end))){
                time.add(start);
                time.add(end);
            }

            // When type is "1", the rows are cleared and loading restarts at page 1 with the new
            // filters. Otherwise this broadcast is consumed, and type returns to "1" so the
            // following broadcast reloads.
            if ("1".equals(type)){
                data.clear();
                index = 1;
                orderListPreImp.statusData("3",type,index,source,oid,
                        sid,loc,time,user);
            }else{
                type = "1";
            }

        }
    }
}
