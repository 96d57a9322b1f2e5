/*
 * Shows one status tab of orders in a pull-to-refresh list, loading pages through NewOrderPre and
 * handling the callbacks of three presenter views. onCreateView reads the status argument, creates
 * the presenters and asks for page 1. onResume makes refresh reload page 1 and load-more ask for
 * the next page, and getOrderList merges each page into orderData, switches between the loading,
 * list and empty views, and publishes tab counts through Config and a broadcast. An item click
 * either posts a status change through OrderListPreImp, whose success in regNoPay reloads page 1,
 * or opens RefundNewActivity, whose result sends another broadcast. Error codes 404 and 405 go to
 * onLoginErr, which either logs in again through LoginPresentImp or clears the stored login and
 * opens LoginActivity.
 */
package com.pribevia.work.benefitlife.index.fragment;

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

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.othershe.calendarview.utils.CalendarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.OrderRe;
import com.pribevia.work.benefitlife.crash.adapter.RefundNewAdapter;
import com.pribevia.work.benefitlife.index.present.NewOrderPre;
import com.pribevia.work.benefitlife.index.present.NewOrderView;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.order.present.OrderListPreImp;
import com.pribevia.work.benefitlife.order.present.ViewOrderType;
import com.pribevia.work.benefitlife.refund.RefundNewActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderSonFragment extends Fragment implements NewOrderView, ViewOrderType, ViewLogin {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    Intent intent;
    View mFragmentView, viewLoading, viewNoData;


    NewOrderPre newOrderPre;
    OrderListPreImp orderListPreImp;

    RefundNewAdapter adapter;
    /**
     * Holds every page loaded so far and is passed to the adapter when the adapter is created;
     * later responses change this list and then call notifyDataSetChanged.
     */
    List<NewOrder.InfoBeanX> orderData = new ArrayList<>();

    /**
     * Page number for the next request, starting at 1; refresh sets it to 1, load-more increments
     * it, and an empty or failed page steps it back.
     */
    int index = 1;

    String type, source = "", oid = "", role, time = "", sid = "", loc = "", orderType;

    List<String> times = new ArrayList<>();

    String user = "";

    /**
     * Kept as a field so that a recreated view can unregister the old receiver and onDestroy can
     * unregister the current one.
     */
    private MyBroadcastReceiver receiver;

    /**
     * Read once when the fragment is constructed, so time defaults to the date at that moment, not
     * when the view is recreated.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();

    LoginPresentImp loginPresent;
    String saleCode, userCode, pwd;

    /**
     * The status string is stored in the arguments, which lets onCreateView read it back into type
     * after the fragment is recreated.
     */
    public static OrderSonFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        OrderSonFragment fragment = new OrderSonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_to_pay, container, false);
        ButterKnife.bind(this, mFragmentView);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getString("status");
        }

        // time is only filled when it is still empty, so a value set by the search broadcast
        // survives a recreated view.
        if ("".equals(time)) {
            time = getData(cDate);
        }


        Log.d("TAG", "type" + type);


        ButterKnife.bind(this, mFragmentView);
        newOrderPre = new NewOrderPre(this);
        orderListPreImp = new OrderListPreImp(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        // The header and footer must be set before any refresh or load-more gesture can show
        // progress.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));

        lazyLoad();

        // A view can be created more than once for the same fragment, so the previous receiver is
        // removed first to keep only one registered.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mySearchBroadcastReceiver");
        getActivity().registerReceiver(receiver, intentFilter);
        return mFragmentView;
    }

    /**
     * Joins cDate[0], cDate[1] and cDate[2] with hyphens and pads the last two with a leading zero
     * when below 10; for example, second value 3 and third value 15 give "...-03-15".
     */
    public String getData(int[] cDate) {
        int month = cDate[1];
        int day = cDate[2];
        String getMonth = "";
        String getDay = "";

        if (month < 10) {
            getMonth = "0" + month;
        } else {
            getMonth = month + "";
        }

        if (day < 10) {
            getDay = "0" + day;
        } else {
            getDay = day + "";
        }

        // Besides returning the string, this also overwrites the time field.
        time = cDate[0] + "-" + getMonth + "-" + getDay;

        return time;
    }

    /**
     * Always asks for page 1 with the current type and oid and empty strings for the last three
     * arguments.
     */
    protected void lazyLoad() {
        newOrderPre.getOrderData(type, oid, 1, "", "", "");
    }


    @Override
    public void onResume() {
        super.onResume();

        // Listeners are attached in onResume, and attaching them again replaces the previous ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                newOrderPre.getOrderData(type, oid, index, "", "", "");
                // Refresh stays off until getOrderList or onNewToast turns it back on, so a second
                // pull cannot start a request while one is pending.
                refreshlayout.setEnableRefresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more is turned off before index is raised, so only one next-page request is
                // pending at a time.
                refreshlayout.setEnableLoadMore(false);
                index++;
                Log.d("TAG", index + "");
                newOrderPre.getOrderData(type, oid, index, "", "", "");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the refund screen started with Config.REFUND is handled; the list
        // is redrawn and the tab counts are announced again.
        if (resultCode == Activity.RESULT_OK && requestCode == Config.REFUND) {
            data.getStringExtra("num");
            adapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.setAction("myRegBroadcastReceiver");
            intent.putExtra("status", type);
            getActivity().sendBroadcast(intent);
            Log.d("TAG", "receiver");
        }
    }


    @Override
    public void getOrderList(List<NewOrder> data) {
        Log.d("TAG", "sss" + data.toString());
        // The response must contain at least one element, because its first element carries both
        // the order page and the tab counts.
        List<NewOrder.InfoBeanX> orderBean = data.get(0).getInfo();
        // Turning refresh and load-more back on here ends the lock set by the listeners in
        // onResume.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if (orderBean.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // Page 1 replaces the old rows, and a later page is appended; for example, after a
            // refresh index is 1, so the list is cleared before the new rows are added.
            if (index == 1) {
                orderData.clear();
            }
            orderData.addAll(orderBean);
            Log.d("TAG", "List" + orderData.toString());

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The adapter is created only on the first non-empty page; after that the shared list
            // changes and the adapter is only notified.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundNewAdapter(getActivity(), orderData, type);
                recyclerView.setAdapter(adapter);
            }
            // The click listener is set again on every non-empty response, and each time it
            // replaces the previous one.
            adapter.setClicklistener(new RefundNewAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int pos, String source, String oid) {
                    // A source of "-1" sets orderType "5" and a source of "-2" sets "6"; both post
                    // status "6", and regNoPay later checks orderType to choose which toast to
                    // show.
                    if ("-1".equals(source)) {
                        orderType = "5";
                        orderListPreImp.statusData("6", orderType, index, OrderSonFragment.this.source, oid, sid, loc, times, user);
                    } else if ("-2".equals(source)) {
                        orderType = "6";
                        orderListPreImp.statusData("6", orderType, index, OrderSonFragment.this.source, oid, sid, loc, times, user);
                    } else {
                        // Any other source opens the refund screen for this order, and its result
                        // comes back in onActivityResult with Config.REFUND.
                        Intent intent = new Intent(getActivity(), RefundNewActivity.class);
                        intent.putExtra("oid", oid);
                        intent.putExtra("source", source);
                        startActivityForResult(intent, Config.REFUND);
                    }
                }
            });
        } else {
            // An empty page after rows are already shown means there are no more pages; for
            // example, an empty page 3 sets index back to 2, so the next load-more asks for page 3
            // again.
            if (orderData.size() > 0 && index > 1) {
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            } else {
                // An empty first page, or an empty page when nothing is loaded, clears the list
                // and shows the empty view.
                orderData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }
        }

        // These counts are read for both empty and non-empty pages, so Config always holds the
        // totals from the latest response.
        NewOrder.TitleNumBean number = data.get(0).getTitleNum();

        Config.ALL = number.getAllNum();
        Config.PROGRESS = number.getIngNum();
        Config.NOUSE = number.getUsedNum();
        Config.FINISH = number.getOkNum();
        Config.REFUNDNO = number.getReturnNum();

        // The same "myRegBroadcastReceiver" broadcast with this tab's status is sent after the
        // refund result, so receivers can read the new Config counts.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", type);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onNewToast(String err, String msg) {
        // Codes 404 and 405 mean the login is no longer usable; any other code shows the message
        // and reverts the paging step.
        if ("404".equals(err) || "405".equals(err)) {
            onLoginErr(err);
        } else {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            // Undoes the increment from load-more so that the failed page is requested again; page
            // 1 is never decremented below 1.
            if (index > 1) {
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
    }

    @Override
    public void regNoPay() {
        // Called after a status change made from an item click succeeds; either branch shows the
        // loading view and reloads page 1. Any other orderType does nothing.
        if ("5".equals(orderType)) {
            index = 1;
            Toast.makeText(getActivity(), "配送成功", Toast.LENGTH_SHORT).show();
            newOrderPre.getOrderData(type, oid, index, "", "", "");
            viewLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if ("6".equals(orderType)) {
            index = 1;
            Toast.makeText(getActivity(), "送达成功", Toast.LENGTH_SHORT).show();
            viewLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            newOrderPre.getOrderData(type, oid, index, "", "", "");
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserErr(String err) {
        if ("404".equals(err) || "405".equals(err)) {
            onLoginErr(err);
        }
    }

    /**
     * This ViewOrderType callback has no work to do in this fragment.
     */
    @Override
    public void showStatusData(List<Order> orderBean) {

    }

    @Override
    public void showRefundData(List<OrderRe> orderReBean) {

    }


    /**
     * Handles the "mySearchBroadcastReceiver" action: it stores the time extra and reloads from
     * page 1.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG", "search receiver");
            time = intent.getStringExtra("time");
            index = 1;
            newOrderPre.getOrderData(type, oid, index, "", "", "");
        }
    }

    /**
     * 404 offers a new login with stored credentials; 405 shows a one-button dialog whose confirm
     * logs the user out. Other codes do nothing.
     */
    public void onLoginErr(String err) {
        if ("404".equals(err)) {
            LoginDialog loginDialog = new LoginDialog(getActivity(), "");
            loginDialog.show();
            loginDialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode", "");
                    userCode = sharedPreferences.getString("usercode", "");
                    pwd = sharedPreferences.getString("pwd", "");
                    // A missing role defaults to "2", and any role other than "1" logs in as "2".
                    role = sharedPreferences.getString("role", "2");
                    // saleCode, userCode and pwd are stored in fields before the login call, so
                    // onSuccess can save them again.
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    loginDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Cancel clears all stored login data, removes the push tags and returns to
                    // LoginActivity, finishing the host activity.
                    SharedPreferences share = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();
                    editor.clear();
                    editor.commit();
                    // Integer.parseInt requires Config.ID to hold a decimal integer; otherwise it
                    // throws NumberFormatException before the login screen opens.
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    loginDialog.dismiss();
                    getActivity().finish();
                }
            });
        } else if ("405".equals(err)) {
            MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String content) {
                    SharedPreferences share = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    getActivity().finish();
                }

                // MyDialog has both doConfirm forms, and each one does the same logout.
                @Override
                public void doConfirm() {
                    SharedPreferences share = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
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
    public void onSuccess(List<Login> data) {
        String id = data.get(0).getId();
        String token = data.get(0).getToken();
        String role = data.get(0).getRole();
        List<String> push_store_id = data.get(0).getPush_store_id();
        String lmpt_userid = data.get(0).getLmpt_userid();
        String send = data.get(0).getStore_send();
        String isyy= data.get(0).getIs_yy();
        Config.SEND = send;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        Config.ISYY=isyy;

        // A set drops duplicates, so a store id equal to lmpt_userid is tagged only once.
        Set<String> stores = new HashSet<>();

        if (push_store_id.size() > 0) {
            for (int i = 0; i < push_store_id.size(); i++) {
                stores.add(push_store_id.get(i));
            }
        }
        stores.add(lmpt_userid);

        Log.d("TAG", stores.toString());

        // The new login id is also parsed as an integer here.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), stores);

        SharedPreferences share = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy",isyy);
        // These are the credentials that doConfirm read from preferences, so the same values are
        // written back after the new login.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        editor.commit();
        index = 1;
        // An empty string is passed as oid instead of the oid field.
        newOrderPre.getOrderData(type, "", 1, "", "", "");
    }

    @Override
    public void onErr(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        SharedPreferences share = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onToast(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        SharedPreferences share = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }
}
