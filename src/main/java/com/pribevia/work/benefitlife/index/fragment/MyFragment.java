/*
 * Shows a paged, pull-to-refresh list of orders and lets the user act on a single item.
 * onCreateView builds the list, announces itself with a "myRegBroadcastReceiver" broadcast and
 * then listens for "myBroadcastReceiver". That broadcast carries filter extras, and its arrival
 * resets the list and requests page one through OrderListPreImp. Presenter results come back
 * through showStatusData, regNoPay and onError. The field type records whether the pending request
 * is a list load ("1") or an item action ("2"). Session errors trigger a re-login through
 * LoginPresentImp or clear the stored user and open LoginActivity.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class MyFragment extends Fragment implements ViewOrderType,ViewLogin {
    // bound by MyFragment$$ViewBinder
    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    View viewLoading;

    View viewNoData;

    OrderListPreImp orderListPreImp;
    RefundAdapter adapter;

    /**
     * Holds every page loaded so far; the adapter shares this exact list, so it must be changed in
     * place and not replaced.
     */
    List<Scan>data=new ArrayList<>();
    /**
     * Holds the rows of the most recent response only.
     */
    List<Scan>scan=new ArrayList<>();

    int page=1;
    /**
     * This is the page number used by load-more and by retries after a login; it is raised before
     * a request and lowered again when that request returns nothing or fails.
     */
    int index=1;
    /**
     * The filter values from the last "myBroadcastReceiver" intent are kept so that load-more and
     * retries send the same filter.
     */
    String source="";
    String oid="";
    String sid="";
    String loc="";
    List<String>time=new ArrayList<>();
    String user="";

    MyBroadcastReceiver mbcr;

    String pwd;
    String role,saleCode,userCode;
    /**
     * This is the adapter position of the item whose action is pending; regNoPay removes that row.
     */
    int pos;
    /**
     * "1" means a list request, "2" means an item action started from the adapter; onPause,
     * refresh and load-more set it back to "1".
     */
    String type= "1";

    LoginPresentImp loginPresent;
    Intent intent;

    private OrderInterface orderInterface;

    /**
     * This must be called before onCreateView, which calls getStatus on it without a null check.
     */
    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface=orderInterface;
    }

    String status;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "text" argument is optional; without arguments, status stays null.
        Bundle args = getArguments();
        if (args != null) {
            status = args.getString("text");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_pay, container, false);

        ButterKnife.bind(this,view);

        orderListPreImp=new OrderListPreImp(this);
        // Tells the host that status "1" is the one being shown.
        orderInterface.getStatus("1");

        loginPresent=new LoginPresentImp(this);
        role=Config.ROLE;

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0,0,0,20));

        // The host is expected to reply with the "myBroadcastReceiver" intent, which starts the
        // first load.
        Intent intent=new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status","1");
        getActivity().sendBroadcast(intent);

        // A receiver left over from an earlier view is removed before a new one is made, so
        // recreating the view does not register receivers twice.
        if(mbcr!=null){
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr=new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myBroadcastReceiver");
        getActivity().registerReceiver(mbcr,intentFilter);

        return view;
    }

    /**
     * Each broadcast replaces the filter fields and, when type is "1", reloads from scratch: the
     * list is cleared, index is reset to 1 and the request uses page, not index.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG", "receiver");
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            time.clear();
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // A time range is kept only when neither bound is empty; a null extra still passes
            // this check and is added.
            if(!"".equals(start)&&!"".equals(end)) {
                time.add(start);
                time.add(end);
            }
            user=intent.getStringExtra("user");

            if("1".equals(type)) {
                Log.d("TAG", "type->1");
                data.clear();
                index=1;
                orderListPreImp.statusData("1", type, page, source, oid, sid, loc, time,user);
            }else {
                type="1";
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        type="1";
    }

    @Override
    public void showRefundData(List<OrderRe> data) {
        //不做处理
    }

    @Override
    public void showStatusData(List<Order> data) {
        // Only the first Order of the response is read, and its info is the new page of rows.
        scan=data.get(0).getInfo();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if(scan.size()>0) {

            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);

            // New rows are appended, so a refresh relies on the receiver having cleared data
            // first.
            this.data.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundAdapter(getActivity(), this.data,"topay");
                recyclerView.setAdapter(adapter);
            }

            // The listeners are set again on every non-empty response, and each new one replaces
            // the previous one.
            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String oid) {
                    pos=position;
                    type="2";
                    // The item action is sent with type "2" and the clicked oid, so its reply goes
                    // to regNoPay or onError and not to a list reload.
                    orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time,user);
                }
            });

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // A refresh does not call the presenter directly; it asks the host to send the
                    // filter broadcast again, and the receiver then reloads.
                    type="1";
                    index = 1;
                    Intent intent=new Intent();
                    intent.setAction("myRegBroadcastReceiver");
                    intent.putExtra("status","1");
                    getActivity().sendBroadcast(intent);
                    // Refresh stays disabled until the response or an error turns it back on,
                    // which blocks repeated pulls.
                    refreshlayout.setEnableRefresh(false);
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Load-more is disabled and index is raised before the request; showStatusData
                    // or onError turns load-more back on.
                    refreshlayout.setEnableLoadMore(false);
                    type="1";
                    index++;
                    Log.d("TAG", index+"");
                    orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time,user);
                }
            });
        }else {
            Log.d("TAG","sss");
            // An empty page after some data undoes the load-more step, for example index 3 falls
            // back to 2, so the next pull asks for page 3 again.
            if(this.data.size()>0){
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }else {
                Log.d("TAG","ssss");
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }
        }
    }

    @Override
    public void regNoPay() {
        // The row at the position saved by doReg is removed, and then the host is notified; the
        // receiver that runs next sees type "2" and does not reload.
        data.remove(pos);
        adapter.notifyDataSetChanged();
        Intent intent=new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status","1");
        getActivity().sendBroadcast(intent);
        Log.d("TAG","receiver");
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        if(this.data.size()>0){
            // Only a failed list request with index above 1 undoes the page step; for example
            // index 2 becomes 1. A failed item action leaves index as it is.
            if("1".equals(type)&&index>1){
                index--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            return;
        }
        // With no data loaded, an error shows the empty state, and the refresh controls stay
        // disabled.
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onUserErr(String msg) {
        // "404" offers to log in again with the stored credentials, while "405" only offers to log
        // out.
        if ("404".equals(msg)) {
            final LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode", "");
                    userCode = sharedPreferences.getString("usercode", "");
                    pwd = sharedPreferences.getString("pwd", "");
                    // The login mode follows the role captured in onCreateView: "1" keeps "1", and
                    // any other value sends "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    // Config.ID must parse as an int, otherwise this throws before the stored user
                    // is cleared from the screen's flow.
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
        } else if ("405".equals(msg)) {
            final MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String time) {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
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
                    startActivity(intent);
                    myDialog.dismiss();
                    getActivity().finish();
                }

                // Cancel only closes the dialog; the session and stored user stay untouched.
                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onSuccess(List<Login> data) {
        // Only the first Login is used; its fields replace the global Config values that other
        // requests read.
        String id=data.get(0).getId();
        String token=data.get(0).getToken();
        String role=data.get(0).getRole();
        List<String> storeId=data.get(0).getPush_store_id();
        String code=data.get(0).getLmpt_userid();
        String send=data.get(0).getStore_send();
        Config.ID=id;
        Config.TOKEN=token;
        Config.ROLE=role;
        Config.SEND=send;
        String is_yy=data.get(0).getIs_yy();
        Config.ISYY=is_yy;
        Set<String> tags=new HashSet<>();
        // The push tags are the store ids plus the user code, and the set drops any duplicates.
        if(storeId.size()>0) {
            for (int i = 0; i < storeId.size(); i++) {
                tags.add(storeId.get(i));
            }
        }
        tags.add(code);
        Log.d("TAG",tags.toString());
        // id is parsed as an int for the sequence argument of JPushInterface.setTags, so a
        // non-numeric id throws here.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), tags);
        SharedPreferences.Editor editor=getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).edit();
        editor.putString("id",id);
        editor.putString("token",token);
        editor.putString("role",role);
        editor.putString("isyy",is_yy);
        // The credentials that doConfirm read back are saved again here, so the next re-login uses
        // the same values.
        editor.putString("salecode",saleCode);
        editor.putString("usercode",userCode);
        editor.putString("pwd",pwd);
        editor.putString("send",send);
        editor.commit();
        // A list request that failed on session expiry is retried at the current index, with the
        // new user code in place of the user filter.
        if("1".equals(type)) {
            orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time,code);
        }
    }

    @Override
    public void onErr(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor=getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent=new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor=getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent=new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the receiver that onCreateView registered.
        getActivity().unregisterReceiver(mbcr);
    }
}
