/*
 * Shows a paged, pull-to-refresh list of status "2" records and lets each row open RefundActivity.
 * Loading is driven by broadcasts. On creation the fragment sends "myRegBroadcastReceiver" and
 * registers MyBroadcastReceiver for "myBroadcastReceiver". The extras of that second broadcast
 * become the filter that OrderListPreImp.statusData queries with, and the results come back
 * through showStatusData or onError. A "404" or "405" from the presenter leads either to a silent
 * re-login through LoginPresentImp, which stores the new session and repeats the query in
 * onSuccess, or to clearing the saved "user" preferences and returning to LoginActivity.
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

public class NoUseFragment extends Fragment implements ViewOrderType, ViewLogin {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_topay_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.order_loading)
    View viewLoading;
    @BindView(R.id.order_nodata)
    View viewNoData;

    /**
     * Must be set through setOrderInterface before the view is created, because onCreateView calls
     * it with no null check.
     */
    private OrderInterface orderInterface;

    RefundAdapter adapter;
    /**
     * datas backs the adapter and grows page by page, while scan holds only the page most recently
     * received.
     */
    List<Scan> datas = new ArrayList<>();
    List<Scan> scan = new ArrayList<>();
    OrderListPreImp orderListPreImp;

    /**
     * Filter values taken from the last "myBroadcastReceiver" broadcast and passed unchanged to
     * every statusData call. A broadcast or a re-login reloads the list only while type is "1".
     */
    String source = "", oid = "", sid = "", type = "1", loc, user = "";
    /**
     * Holds either nothing or exactly two entries, start then end.
     */
    List<String> time = new ArrayList<>();
    MyBroadcastReceiver mbcr;
    /**
     * index is the page number requested next. pos is the adapter position of the row sent to
     * RefundActivity, and onActivityResult reads it back.
     */
    int index = 1, pos;

    /**
     * Credentials are read from preferences when re-logging in and written back in onSuccess.
     */
    String saleCode, userCode, pwd, role;
    LoginPresentImp loginPresent;
    Intent intent;

    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_pay, container, false);
        // Binding has to come before any use of refreshLayout, recyclerView or the two state views
        // below.
        ButterKnife.bind(this, view);
        orderListPreImp = new OrderListPreImp(this);
        orderInterface.getStatus("2");
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        // No query is issued here. statusData runs only when a "myBroadcastReceiver" broadcast
        // reaches MyBroadcastReceiver, on load-more, or after a re-login.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", "2");
        getActivity().sendBroadcast(intent);
        // If the view is created again, the earlier receiver is removed so that only one instance
        // stays registered and each broadcast loads once.
        if (mbcr != null) {
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myBroadcastReceiver");
        getActivity().registerReceiver(mbcr, intentFilter);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Putting type back to "1" lets the next broadcast reload the list.
        type = "1";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pos was stored by doReg. The row is removed locally first, and the broadcast then asks
        // for a fresh load with the current filter.
        if (resultCode == Activity.RESULT_OK && requestCode == Config.REFUND) {
            datas.remove(pos);
            adapter.notifyDataSetChanged();
            type = "1";
            Intent intent = new Intent();
            intent.setAction("myRegBroadcastReceiver");
            intent.putExtra("status", "2");
            getActivity().sendBroadcast(intent);
            Log.d("TAG", "receiver");
        }
    }

    @Override
    public void regNoPay() {

    }

    @Override
    public void showStatusData(List<Order> dt) {
        // Only the first Order's info list is used; an empty dt would make get(0) throw.
        scan = dt.get(0).getInfo();
        // Both gestures are re-enabled here because onRefresh and onLoadMore switch them off until
        // a response arrives.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if (scan.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // datas is cleared only when index is 0. A page-1 reload has already been cleared by
            // the receiver, so later pages append.
            if (index == 0) {
                datas.clear();
            }
            datas.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The adapter is built once around datas itself, so later pages only need a notify.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundAdapter(getActivity(), datas, "nouse");
                recyclerView.setAdapter(adapter);
            }
            // The click listener is reattached on every result. doReg records the position so that
            // onActivityResult can remove that row after a successful refund.
            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String type) {
                    pos = position;
                    Intent intent = new Intent(getActivity(), RefundActivity.class);
                    intent.putExtra("oid", datas.get(position).getId());
                    intent.putExtra("source", 3);
                    startActivityForResult(intent, Config.REFUND);
                }
            });
        } else {
            // On an empty page with rows already shown, index is rolled back so the next load-more
            // asks for the same page again. For example, page 3 comes back empty, index drops to
            // 2, and the next scroll requests 3.
            if (datas.size() > 0) {
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            } else {
                index--;
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }
        }

        // Refresh does not call the presenter itself; it resets to page 1 and re-sends the
        // broadcast. It also disables refresh until a result or an error turns it back on.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                type = "1";
                index = 1;
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status", "2");
                getActivity().sendBroadcast(intent);
                Log.d("TAG", "receiver");
                refreshlayout.setEnableRefresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Load-more stays disabled until showStatusData or onError re-enables it, which
                // prevents overlapping page requests.
                refreshlayout.setEnableLoadMore(false);
                type = "1";
                index++;
                Log.d("TAG", index + "");
                orderListPreImp.statusData("2", type, index, source, oid, sid, loc, time, user);
            }
        });
    }

    /**
     * A non-static inner class, so it reads and writes the fragment's filter fields directly.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG", " no use receiver");
            // time is emptied so that a date range from an earlier broadcast cannot carry over.
            time.clear();
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // A range is added only when neither start nor end equals "". An absent extra is null,
            // which is not "", so it passes this check.
            if (!"".equals(start)) {
                if (!"".equals(end)) {
                    time.add(start);
                    time.add(end);
                }
            }
            user = intent.getStringExtra("user");
            // Starts over from page 1 with datas cleared, so the new filter's results replace the
            // old ones.
            if ("1".equals(type)) {
                Log.d("TAG", " no use receiver");
                datas.clear();
                index = 1;
                orderListPreImp.statusData("2", type,1, source, oid, sid, loc, time, user);
            }
        }
    }

    @Override
    public void showRefundData(List<OrderRe> dt) {

    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Rows that are already shown are kept after a failed load. Only with an empty list are
        // the no-data view shown and the refresh layout hidden.
        if (datas.size() > 0) {
            return;
        }
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onUserErr(String msg) {
        // For "404", the user can re-login with the stored credentials. The last onLogin argument
        // is "1" when role is "1" and "2" for any other role, and the result arrives in onSuccess
        // or onErr.
        if ("404".equals(msg)) {
            final LoginDialog loginDialog = new LoginDialog(getActivity(), "");
            loginDialog.show();
            loginDialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode", "");
                    userCode = sharedPreferences.getString("usercode", "");
                    pwd = sharedPreferences.getString("pwd", "");
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    loginDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Cancelling logs out: it clears the saved session, drops the push tags keyed
                    // by Config.ID parsed as an int, opens LoginActivity and finishes the host
                    // activity.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    loginDialog.dismiss();
                    getActivity().finish();
                }
            });
        } else if ("405".equals(msg)) {
            // For "405", both confirm variants log out in the same way as doCancel above, while
            // cancel only closes the dialog.
            final MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String inputs) {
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

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        } else {
            // Any other code just shows a fixed toast.
            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> dt) {
        // Only the first Login entry is used. Its values go into the static Config fields so that
        // later requests use the new token and role.
        String id = dt.get(0).getId();
        String token = dt.get(0).getToken();
        String role = dt.get(0).getRole();
        List<String> tags = dt.get(0).getPush_store_id();
        String uPush = dt.get(0).getLmpt_userid();
        String send = dt.get(0).getStore_send();
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        Config.SEND = send;
        String isyy = dt.get(0).getIs_yy();
        Config.ISYY = isyy;
        // Push tags are the store ids plus the user id; the set drops duplicates. For example,
        // stores [a, b] with user b give {a, b}.
        Set<String> sets = new HashSet<>();
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                sets.add(tags.get(i));
            }
        }
        sets.add(uPush);
        Log.d("TAG", sets.toString());
        // id must parse as an int, otherwise Integer.parseInt throws NumberFormatException.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), sets);
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", isyy);
        // The credentials used by doConfirm are saved again next to the new token.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        editor.commit();
        // After a re-login, the interrupted query is repeated with the same page and filter.
        if ("1".equals(type)) {
            orderListPreImp.statusData("2", type, index, source, oid, sid, loc, time, user);
        }
    }

    @Override
    public void onErr(String msg) {
        // A failed re-login ends the session the same way as the logout dialogs do.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String msg) {
        // Carries out the same full logout as onErr, after showing the message.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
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
        // Removes the receiver registered in onCreateView.
        getActivity().unregisterReceiver(mbcr);
    }
}
